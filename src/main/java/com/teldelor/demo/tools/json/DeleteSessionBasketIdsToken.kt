/*
 * TypeToken for List<Long>, so Gson parses each array entry as a Long.
 */
package com.teldelor.demo.tools.json

import com.google.gson.reflect.TypeToken

class DeleteSessionBasketIdsToken : TypeToken<List<Long>>()
