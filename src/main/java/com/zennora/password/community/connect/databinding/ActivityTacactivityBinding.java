package com.zennora.password.community.connect.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding type with no fields, constructor or stored views.
 */
public final class ActivityTacactivityBinding implements ViewBinding {
}
