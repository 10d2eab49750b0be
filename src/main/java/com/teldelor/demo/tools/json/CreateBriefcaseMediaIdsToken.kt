/*
 * Subclassing TypeToken preserves List<Long> at runtime for Gson id-list parsing.
 */
package com.teldelor.demo.tools.json

import com.google.gson.reflect.TypeToken

class CreateBriefcaseMediaIdsToken : TypeToken<List<Long>>()
