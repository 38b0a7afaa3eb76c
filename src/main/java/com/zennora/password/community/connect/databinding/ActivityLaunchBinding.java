package com.zennora.password.community.connect.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding type with no fields or constructor; it holds no view references.
 */
public final class ActivityLaunchBinding implements ViewBinding {
}
