/*
 * TypeToken for List<Long>, letting Gson build a typed list of ids.
 */
package com.teldelor.demo.tools.json

import com.google.gson.reflect.TypeToken

class DeleteBriefcaseImagesIdsToken : TypeToken<List<Long>>()
