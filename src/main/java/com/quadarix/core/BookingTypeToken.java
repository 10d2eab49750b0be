/*
 * Gson TypeToken subclass that captures the BookingRequest type for parsing.
 */
package com.quadarix.core;

class BookingTypeToken extends com.google.gson.reflect.TypeToken<BookingRequest> {}
