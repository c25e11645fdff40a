package android.databinding;

/**
 * The mapper that DataBindingUtil creates, as the data binding compiler would generate it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralrobex.filemanager.DataBinderMapperImpl());
    }
}
