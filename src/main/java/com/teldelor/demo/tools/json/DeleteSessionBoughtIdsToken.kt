/*
 * Records List<Long> at runtime, letting Gson deserialize a JSON id array.
 */
package com.teldelor.demo.tools.json

import com.google.gson.reflect.TypeToken

class DeleteSessionBoughtIdsToken : TypeToken<List<Long>>()
