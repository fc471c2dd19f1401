package android.databinding;

/**
 * Written as the data binding compiler would generate it, with only what the library reads:
 * ViewDataBinding's static initializer reads TARGET_MIN_SDK. The app binds through
 * ListItemBinding.inflate, never through DataBindingUtil.
 */
public class DataBinderMapper {
	public static final int TARGET_MIN_SDK = 16;

	public DataBinderMapper() {
	}
}
