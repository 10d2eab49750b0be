/*
 * Answers the data binding library's lookups from layout ids, view tags and property ids, but its
 * own tables are empty. As a result, no layout here ever yields a binding, tags resolve to 0, and
 * only property id 0 has a name. collectDependencies hands back the base adapters mapper so the
 * library can consult that one as well.
 */
package com.teldelor.libraries.utils;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * Empty, so get falls back to 0 for every layout id and both getDataBinder overloads return
	 * null at their first check.
	 */
	private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}

	@Override
	public String convertBrIdToString(int localId) {
		String tmpSt = InnerBrLookup.sKeys.get(localId);
		return tmpSt;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		int tmpSt = 0;
		tmpSt = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		// A result of 0 means the layout has no entry.
		if (tmpSt <= 0) {
			return null;
		}
		if (view.getTag() == null) {
			throw new RuntimeException("view must have a tag");
		}
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		// A null tag gets the same answer, 0, as an unknown one.
		if (tag == null) {
			return 0;
		}
		Integer tmpSt = InnerLayoutIdLookup.sKeys.get(tag);
		// Checking for null avoids unboxing a missing entry, which would throw.
		return tmpSt == null ? 0 : tmpSt;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
			int layoutId) {
		// An empty or null array returns before views[0] is read.
		if (views == null || views.length == 0) {
			return null;
		}
		int tmpSt = 0;
		tmpSt = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if (tmpSt <= 0) {
			return null;
		}
		// Only the first view's tag is checked.
		if (views[0].getTag() == null) {
			throw new RuntimeException("view must have a tag");
		}
		return null;
	}

	/**
	 * Nested holder classes build their tables when they are first used.
	 */
	private static class InnerBrLookup {
		static final SparseArray<String> sKeys = new SparseArray<String>(1);

		static {
			// Only id 0 is registered, matching BR._all, so get gives null for any other id.
			sKeys.put(0, "_all");
		}
	}

	private static class InnerLayoutIdLookup {
		static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
	}
}
