package android.databinding;

/**
 * Written as the data binding compiler would generate it: the app has no binding adapters, so the
 * component is empty. ViewDataBinding's constructor takes one.
 */
public interface DataBindingComponent {
}
