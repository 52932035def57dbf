// Stand-in for android.arch.lifecycle:viewmodel's ViewModel, which no registry here serves.
package android.arch.lifecycle;

public abstract class ViewModel {

    protected void onCleared() {
    }
}
