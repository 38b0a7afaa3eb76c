package com.zennora.password.community.connect.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding type with no fields or constructor; it holds no views.
 */
public final class VdToolbarBinding implements ViewBinding {
}
