package androidx.databinding;

/** The class DataBindingUtil instantiates (normally generated into the app module). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Registers the app module's mapper, so its layouts resolve to bindings here.
     */
    DataBinderMapperImpl() {
        addMapper(new com.synoro.infoapp2.DataBinderMapperImpl());
    }
}
