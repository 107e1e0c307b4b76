package base;

/**
 * Base of the fragments that also talk to the realtime database.
 */
public abstract class BaseFragment extends BaseFragment2 {
}
