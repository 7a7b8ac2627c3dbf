package com.taltaro.aya;

/**
 * Empty marker class for data binding.
 */
public class DataBindingTriggerClass {
}
