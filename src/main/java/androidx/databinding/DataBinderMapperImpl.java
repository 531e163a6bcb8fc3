package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the app's mapper with the mappers of the modules
 * whose layouts the app inflates. Each added mapper brings its collectDependencies along. The
 * other module is added by name, as a feature module is: its mapper is loaded the first time a
 * layout is not found in the mappers above.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cyrarix.phoneinfo.DataBinderMapperImpl());
    addMapper("com.cyrarix.other");
  }
}
