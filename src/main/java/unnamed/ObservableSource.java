package unnamed;

/**
 * Data binding's Observable under the name FilterResultDispatcher uses: a source whose callbacks
 * are told when it changes.
 */
public interface ObservableSource {

    /**
     * Told of a change of the source, with the argument the change was dispatched with.
     */
    abstract class ChangeCallback {

        public abstract void onChanged(ObservableSource sender, Object args);
    }
}
