/*
 * Serializable context that exposes an OEM name.
 */
package com.dorvatec.util;

import java.io.Serializable;

public interface AngelContext extends Serializable{
    String getOemName();
}
