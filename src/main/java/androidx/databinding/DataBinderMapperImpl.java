package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the app's mapper with the mappers of the modules
 * whose layouts the app inflates. Each added mapper brings its collectDependencies along.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cyrarix.phoneinfo.DataBinderMapperImpl());
    addMapper(new com.cyrarix.other.DataBinderMapperImpl());
  }
}
