package androidx.databinding;

/**
 * The mapper DataBindingUtil creates (a data binding build generates it in the app): it hands
 * each layout to the app's mapper, com.aa.swipe.DataBinderMapperImpl. That one is named by its
 * package, so it is loaded when a binding is first looked up, once it is built.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.aa.swipe");
    }
}
