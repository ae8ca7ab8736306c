/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.yt.travel;

public final class Constants {
}
