/*
 * Declares an empty public class with no fields or methods.
 */
package com.dordalor.cloud.ui.fragment;

public class ActivitiesFragment$1 {
}
