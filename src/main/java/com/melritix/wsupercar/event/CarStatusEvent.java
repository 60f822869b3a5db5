/*
 * An EventBus message with a type tag and an optional status. The one-argument constructor leaves
 * status null, so handlers that parse status, such as the tab switch in GarageFragment, need the
 * two-argument form.
 */
package com.melritix.wsupercar.event;

public class CarStatusEvent {
    public String type;
    public String status;

    public CarStatusEvent(String type) {
        this.type = type;
    }

    public CarStatusEvent(String type, String status) {
        this.type = type;
        this.status = status;
    }
}
