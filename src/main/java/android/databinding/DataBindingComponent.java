package android.databinding;

/** Normally generated; empty because the app declares no instance binding adapters. */
public interface DataBindingComponent {
}
