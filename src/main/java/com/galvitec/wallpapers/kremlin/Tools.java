/*
 * Empty class with no members or behavior.
 */
package com.galvitec.wallpapers.kremlin;

public class Tools {
}
