/*
 * Mutable per-player fear state, with Lombok-generated accessors, equality and toString.
 */
package com.syvalor.data;

import lombok.Data;

@Data
public class PlayerFearData {

    private int fearLevel;
    private long lastUpdate;
    private boolean inDarkness;
    private boolean isolated;
}
