/*
 * Anonymous-style TypeToken subclass capturing List<Long> for Gson to read id lists.
 */
package com.teldelor.demo.tools.json

import com.google.gson.reflect.TypeToken

class CreateConnectionIdsToken : TypeToken<List<Long>>()
