/*
 * Wraps a single int value set once at construction.
 */
package com.melritix.wsupercar.event;

public class PersonalEvent {
    private int number;
    public PersonalEvent(int number) {
        this.number = number;
    }
}
