/*
 * Holds no state; an instance means something only through its type.
 */
package com.ixvevel.chuji.wrappers;

public class EmptyMarker {
    public EmptyMarker() {
        super();
    }
}
