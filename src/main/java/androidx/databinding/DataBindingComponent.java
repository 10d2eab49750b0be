package androidx.databinding;

/**
 * The app's binding adapters are all static, so the component holds no adapter getters.
 */
public interface DataBindingComponent {
}
