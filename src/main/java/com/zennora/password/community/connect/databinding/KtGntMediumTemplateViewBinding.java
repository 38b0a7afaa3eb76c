package com.zennora.password.community.connect.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding type with no fields; it keeps no view references at all.
 */
public final class KtGntMediumTemplateViewBinding implements ViewBinding {
}
