package com.zennora.password.community.connect.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding type without fields; it keeps no view references at all.
 */
public final class ItemQrCodeBinding implements ViewBinding {
}
