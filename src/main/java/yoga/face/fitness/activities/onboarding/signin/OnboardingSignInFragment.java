/*
 * Onboarding sign-in screen that offers Google and Facebook login and reports each handled outcome
 * to the activity-scoped OnboardingViewModel through nextOnLogin, as GOOGLE, FACEBOOK or
 * NO_LOGGED. onViewCreated builds the Google client, sets the texts from the view model, wires
 * both buttons and registers this fragment as the Facebook callback. Google results return through
 * onActivityResult under GOOGLE_RC_SIGN_IN. Every other result goes to the lazily created Facebook
 * CallbackManager, which calls onSuccess, onCancel or onError. The Facebook registration is
 * removed again in onDestroyView.
 */
package yoga.face.fitness.activities.onboarding.signin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.yoga.model.analytics.LoginProvider;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import yoga.face.fitness.R;
import yoga.face.fitness.activities.onboarding.OnboardingViewModel;

public final class OnboardingSignInFragment extends Hilt_OnboardingSignInFragment implements FacebookCallback<LoginResult> {
    /**
     * Created on first use by CallbackManagerFactory and then reused, so the manager registered in
     * onViewCreated is the one that receives results and is later unregistered.
     */
    private final Lazy callbackManagerDelegate = LazyKt.lazy(CallbackManagerFactory.INSTANCE);
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Resolved against the activity's view-model store and default factory, so this fragment
     * shares one OnboardingViewModel with its activity.
     */
    private final Lazy activityViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), new ViewModelStoreGetter(this), new ViewModelFactoryGetter(this));
    public static final Companion Companion = new Companion(null);
    /**
     * Request code for the Google sign-in activity. onActivityResult compares against it to tell
     * Google results from Facebook ones.
     */
    public static final int GOOGLE_RC_SIGN_IN = 1212;

    public OnboardingSignInFragment() {
        super(R.layout.onboarding_signin);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GOOGLE_RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Only success matters here and the account is discarded. getResult throws
                // ApiException when sign-in failed or was cancelled, which is reported as
                // NO_LOGGED.
                task.getResult(ApiException.class);
                firebaseAuthWithGoogle();
            } catch (ApiException e) {
                getActivityViewModel().nextOnLogin(LoginProvider.NO_LOGGED);
            }
        } else {
            // Any other request code goes to the Facebook manager, which dispatches to this
            // fragment's FacebookCallback methods.
            getCallbackManager().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reports GOOGLE and nothing else; no data from the account is passed on.
     */
    private final void firebaseAuthWithGoogle() {
        getActivityViewModel().nextOnLogin(LoginProvider.GOOGLE);
    }

    @Override
    public void onCancel() {
        getActivityViewModel().nextOnLogin(LoginProvider.NO_LOGGED);
    }

    @Override
    public void onDestroyView() {
        // Pairs with registerCallback in onViewCreated, so each view's registration is removed
        // before that view goes away.
        LoginManager.getInstance().unregisterCallback(getCallbackManager());
        super.onDestroyView();
    }

    @Override
    public void onError(FacebookException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        getActivityViewModel().nextOnLogin(LoginProvider.NO_LOGGED);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Asks for an ID token for the web client id and for the email address, on top of the
        // default sign-in scopes.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build();
        GoogleSignInClient client = GoogleSignIn.getClient(requireActivity(), gso);
        Intrinsics.checkNotNullExpressionValue(client, "GoogleSignIn.getClient(requireActivity(), gso)");
        mGoogleSignInClient = client;
        // getView() is the view passed in here. Each null check throws if a label or button is
        // missing from the layout.
        TextView textView_textLabel = (TextView) getView().findViewById(R.id.textLabel);
        Intrinsics.checkNotNullExpressionValue(textView_textLabel, "textLabel");
        textView_textLabel.setText(getActivityViewModel().getString(R.string.onboarding_signin_title));
        TextView textView_bodyLabel = (TextView) getView().findViewById(R.id.bodyLabel);
        Intrinsics.checkNotNullExpressionValue(textView_bodyLabel, "bodyLabel");
        textView_bodyLabel.setText(getActivityViewModel().getString(R.string.onboarding_signin_body));
        MaterialButton materialButton_buttonGoogle = (MaterialButton) getView().findViewById(R.id.buttonGoogle);
        Intrinsics.checkNotNullExpressionValue(materialButton_buttonGoogle, "buttonGoogle");
        materialButton_buttonGoogle.setText(getActivityViewModel().getString(R.string.continue_with_google));
        MaterialButton materialButton_buttonFacebook = (MaterialButton) getView().findViewById(R.id.buttonFacebook);
        Intrinsics.checkNotNullExpressionValue(materialButton_buttonFacebook, "buttonFacebook");
        materialButton_buttonFacebook.setText(getActivityViewModel().getString(R.string.continue_with_facebook));
        ((MaterialButton) getView().findViewById(R.id.buttonGoogle)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // An account that is already signed in skips the chooser and reports GOOGLE at
                // once. Otherwise the sign-in activity starts, and its result returns with
                // GOOGLE_RC_SIGN_IN.
                if (GoogleSignIn.getLastSignedInAccount(OnboardingSignInFragment.this.getContext()) != null) {
                    OnboardingSignInFragment.this.firebaseAuthWithGoogle();
                    return;
                }
                Intent signInIntent = OnboardingSignInFragment.this.mGoogleSignInClient.getSignInIntent();
                Intrinsics.checkNotNullExpressionValue(signInIntent, "mGoogleSignInClient.signInIntent");
                OnboardingSignInFragment.this.startActivityForResult(signInIntent, OnboardingSignInFragment.GOOGLE_RC_SIGN_IN);
            }
        });
        // Registered before the Facebook button can be used, so the login result routed through
        // the callback manager reaches onSuccess, onCancel or onError.
        LoginManager.getInstance().registerCallback(getCallbackManager(), this);
        ((MaterialButton) getView().findViewById(R.id.buttonFacebook)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Passing the fragment sends the login result back through this fragment's
                // onActivityResult, which forwards it to the callback manager.
                LoginManager.getInstance().logInWithReadPermissions(OnboardingSignInFragment.this, CollectionsKt.listOf(new String[]{"email", "public_profile"}));
            }
        });
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        Intrinsics.checkNotNullParameter(loginResult, "loginResult");
        // A success with no access token counts as NO_LOGGED.
        if (loginResult.getAccessToken() != null) {
            getActivityViewModel().nextOnLogin(LoginProvider.FACEBOOK);
        } else {
            getActivityViewModel().nextOnLogin(LoginProvider.NO_LOGGED);
        }
    }

    private final CallbackManager getCallbackManager() {
        return (CallbackManager) this.callbackManagerDelegate.getValue();
    }

    private final OnboardingViewModel getActivityViewModel() {
        return (OnboardingViewModel) this.activityViewModelDelegate.getValue();
    }

    /**
     * Holds no members. The constructor that takes a DefaultConstructorMarker only delegates to
     * the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
