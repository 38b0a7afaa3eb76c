package com.zennora.password.community.connect.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding type without fields or a constructor; it holds nothing.
 */
public final class KtGntSmallTemplateViewBinding implements ViewBinding {
}
