package com.ixvevel.module_base;

/** module_base has no data-binding layouts and no BR ids of its own: it answers null and 0 like the adapters mapper. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
