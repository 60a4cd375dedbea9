/*
 * Stand-in for the mapper that the data-binding compiler generates for the app: it starts the
 * chain at the app's own mapper, which lists the library mappers in turn.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.prilania.newtoolfile1980.DataBinderMapperImpl());
    }
}
