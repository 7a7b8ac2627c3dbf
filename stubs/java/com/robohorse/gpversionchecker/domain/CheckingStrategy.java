// Stand-in for GPVersionChecker's CheckingStrategy (not served).
package com.robohorse.gpversionchecker.domain;

public enum CheckingStrategy {
    ONE_PER_DAY
}
