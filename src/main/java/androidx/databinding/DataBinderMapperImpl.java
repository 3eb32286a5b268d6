package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads. The base module's and the adapters' mappers come
 * in through me.sysavan.widgetx.DataBinderMapperImpl.collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The one added mapper. Its collectDependencies() supplies every other mapper.
    addMapper(new me.sysavan.widgetx.DataBinderMapperImpl());
  }
}
