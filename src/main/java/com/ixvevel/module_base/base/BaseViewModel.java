package com.ixvevel.module_base.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvevel.module_base.callback.BindingAction;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.entity.AnchorInfo;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every screen's view model: the title bar state, the subscriptions that end with the
 * model, and the UI requests (dialogs, navigation, finish) that its screen carries out.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {

    /**
     * Title bar: title text, title colour resource, left and right image resources, right text.
     */
    public ObservableField<String> titleName = new ObservableField<>();
    public ObservableField<Integer> titleColor = new ObservableField<>();
    public ObservableField<Integer> leftImage = new ObservableField<>();
    public ObservableField<Integer> rightImage = new ObservableField<>();
    public ObservableField<String> rightName = new ObservableField<>();

    /**
     * backClick finishes the activity by default; clickRight and click2Right do nothing unless
     * overridden.
     */
    public BindingCommand backClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            clickBack();
        }
    });
    public BindingCommand rightClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            clickRight();
        }
    });
    public BindingCommand right2Click = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            click2Right();
        }
    });

    private final UIChangeLiveData liveData = new UIChangeLiveData();
    /**
     * Emptied in onCleared; clear, unlike dispose, leaves the container open for further adds.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    protected void clickBack() {
        finish();
    }

    protected void clickRight() {
    }

    protected void click2Right() {
    }

    /**
     * The subscription is disposed when the view model is cleared.
     */
    public void addSubscribe(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    /**
     * Called when the screen the model is bound to is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    public UIChangeLiveData getLiveData() {
        return liveData;
    }

    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    public void showLoadingDialog(String tip) {
        // Any dialog already shown is replaced, so at most one is open.
        liveData.showLoadingDialog.setValue(tip);
    }

    public void dismissLoadingDialog() {
        liveData.dismissLoadingDialog.call();
    }

    public void showCommonDialog() {
        liveData.showCommonDialog.call();
    }

    public void showGiftDialog(String uid) {
        liveData.showGiftDialog.setValue(uid);
    }

    public void showShareDialog(AnchorInfo anchorInfo) {
        liveData.showShareDialog.setValue(anchorInfo);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * The bundle reaches the activity as its intent extras.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        // The application context only supplies the package; the screen's activity starts the
        // intent, so no new-task flag is needed.
        Intent intent = new Intent(getApplication(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        liveData.startActivity.setValue(intent);
    }

    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    public void startContainerActivity(String canonicalName, Bundle bundle) {
        // Goes through the same one-shot event as startActivity.
        liveData.startActivity.setValue(ContainerActivity.newIntent(getApplication(), canonicalName, bundle));
    }

    /**
     * Finishes the activity of the screen.
     */
    public void finish() {
        // For a fragment's model this finishes the host activity.
        liveData.finish.call();
    }

    /**
     * The view model of a BaseActivity or BaseFragment subclass: the class named by the second type
     * argument of its generic base class (BaseViewModel itself when none is given), kept by owner.
     */
    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> VM create(ViewModelStoreOwner owner, Application application) {
        Class<?> modelClass = BaseViewModel.class;
        // Walks up to the first generic superclass that is BaseActivity or BaseFragment; e.g. B
        // extends A extends BaseActivity<ABinding, AViewModel> gives AViewModel.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type raw = ((ParameterizedType) type).getRawType();
                if (raw == BaseActivity.class || raw == BaseFragment.class) {
                    Type vm = ((ParameterizedType) type).getActualTypeArguments()[1];
                    // A type variable, from a base that is itself still generic, is not a Class,
                    // so BaseViewModel is kept.
                    if (vm instanceof Class) {
                        modelClass = (Class<?>) vm;
                    }
                    // The search stops at the first match even when its argument is not a Class.
                    break;
                }
            }
        }
        // The factory builds the model through a public constructor taking Application; the
        // owner's store returns the same instance later.
        return (VM) new ViewModelProvider(owner, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
                .get((Class<? extends BaseViewModel>) modelClass);
    }

    /**
     * The UI requests of a view model, as one-shot events for its screen.
     */
    public static final class UIChangeLiveData {
        private final SingleLiveEvent<String> showLoadingDialog = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> dismissLoadingDialog = new SingleLiveEvent<>();
        private final SingleLiveEvent<Intent> startActivity = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finish = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> showCommonDialog = new SingleLiveEvent<>();
        private final SingleLiveEvent<String> showGiftDialog = new SingleLiveEvent<>();
        private final SingleLiveEvent<AnchorInfo> showShareDialog = new SingleLiveEvent<>();

        /**
         * The screen's own dialog; what it shows depends on the screen.
         */
        public SingleLiveEvent<Void> getShowCommonDialog() {
            return showCommonDialog;
        }

        /**
         * Carries the uid of the user the gift is for.
         */
        public SingleLiveEvent<String> getShowGiftDialog() {
            return showGiftDialog;
        }

        public SingleLiveEvent<AnchorInfo> getShowShareDialog() {
            return showShareDialog;
        }

        /**
         * Carries out the loading dialog, activity start and finish requests in activity while
         * owner is started; the dialog goes when owner is destroyed.
         */
        void observe(LifecycleOwner owner, final Activity activity) {
            // An array so that the anonymous observers can share and replace one dialog.
            final LoadingDialog[] dialog = new LoadingDialog[1];
            final Runnable dismiss = new Runnable() {
                @Override
                public void run() {
                    if (dialog[0] != null) {
                        dialog[0].dismiss();
                        dialog[0] = null;
                    }
                }
            };
            showLoadingDialog.observe(owner, new Observer<String>() {
                @Override
                public void onChanged(String tip) {
                    // Dismisses any dialog already shown before a new one opens.
                    dismiss.run();
                    dialog[0] = new LoadingDialog.Builder(activity).setTipWord(tip).create();
                    dialog[0].show();
                }
            });
            dismissLoadingDialog.observe(owner, new Observer<Void>() {
                @Override
                public void onChanged(Void v) {
                    dismiss.run();
                }
            });
            startActivity.observe(owner, new Observer<Intent>() {
                @Override
                public void onChanged(Intent intent) {
                    // The activity passed in, not the owner: for a fragment this is the host.
                    activity.startActivity(intent);
                }
            });
            finish.observe(owner, new Observer<Void>() {
                @Override
                public void onChanged(Void v) {
                    activity.finish();
                }
            });
            // LiveData drops its observers on destroy, but a shown dialog would stay on the
            // window; it is dismissed here.
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        dismiss.run();
                    }
                }
            });
        }
    }
}
