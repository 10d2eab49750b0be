/*
 * Gson TypeToken for List<Long>, keeping the element type that erasure would drop.
 */
package com.teldelor.demo.tools.json

import com.google.gson.reflect.TypeToken

class CreateBriefcaseImagesIdsToken : TypeToken<List<Long>>()
