package androidx.databinding;

/**
 * Test-only stand-in for the app's merged mapper (written in main on branch pi-info): it adds the
 * other module's mapper, so DataBindingUtil finds the other module's bindings. Remove it once the
 * main one is merged.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cyrarix.other.DataBinderMapperImpl());
  }
}
