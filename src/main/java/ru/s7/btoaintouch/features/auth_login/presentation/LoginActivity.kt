/*
 * Runs the login flow in a WebView that LoginViewModel controls. The activity collects the view
 * model's login URL, navigation actions, loading state and refresh signals while it is started,
 * and turns them into page loads, an error dialog or navigation. WebView callbacks go back the
 * other way: finished pages, URL overrides and failed requests are reported to the view model. A
 * failed request is kept so that a later refresh event can load it again. An SSL error whose only
 * problem is an untrusted issuer is accepted when the server certificate verifies against a CA
 * certificate bundled as a raw resource.
 */
package ru.s7.btoaintouch.features.auth_login.presentation

import actions.Action
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.s7.btoaintouch.databinding.ActivityLoginBinding
import app.ui.extensions.repeatOnStarted
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import kotlinx.coroutines.flow.receiveAsFlow
import events.CloseApp
import events.RedirectCallBack
import navigation.screen.NavigationEvent
import navigation.NavigatorInterface
import androidext.getKoin
import androidext.inject
import app.viewmodel.ViewModelDelegatesKt
import androidext.viewModel
import app.arguments.ArgumentsKt
import ru.s7.btoaintouch.R
import ru.s7.btoaintouch.shared.presentation.navigation.extentions.AlligatorNavigationExtKt
import screens.LoginScreen
import login.viewmodel.LoginViewModel

/**
 * Активити входа
 */
class LoginActivity : AppCompatActivity(R.layout.activity_login) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlligatorNavigationExtKt.setupNavigationContext(this)
        setupWebView()
        observeState()
        bindListeners()
    }

    /**
     * Binds to the view already inflated from the layout id passed to the AppCompatActivity
     * constructor.
     */
    private val binding: ActivityLoginBinding by viewBinding(ActivityLoginBinding::bind)

    /**
     * May be null; the view model then gets null for both errorCode and redirectTo.
     */
    private val screen: LoginScreen? by ViewModelDelegatesKt.viewModelLazy(this)

    init {
        // Скоуп экрана входа
        getKoin().getScope("LOGIN_SCOPE")
    }

    private val viewModel: LoginViewModel by viewModel {
        ArgumentsKt.of(screen?.errorCode, screen?.redirectTo)
    }

    /**
     * The last WebView request that failed. onWebRequestError sets it, loadPendingRequest uses and
     * clears it, and the error dialog checks it to tell the view model whether there is a request
     * to retry.
     */
    private var pendingRequest: WebResourceRequest? = null
    private val navigator: NavigatorInterface by inject("LOGIN_NAVIGATOR")

    private fun onSkipClick(view: View) {
        viewModel.onSkip()
    }

    private fun onBackClick(view: View) {
        viewModel.onBackPressed()
    }

    private fun bindListeners() {
        binding.skipButton.setOnClickListener(::onSkipClick)
        binding.backButton.setOnClickListener(::onBackClick)
        // The callback is always enabled, so system back never closes the activity by itself; the
        // view model decides what back does.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }
        })
    }

    private fun observeState() {
        // Each collector runs only while the activity is at least started; the channel-backed
        // streams hand each event to one collector.
        repeatOnStarted { viewModel.navigationEvents.receiveAsFlow().collect(::onActionReceived) }
        repeatOnStarted { viewModel.loadingState.collect(::onLoadingStateChanged) }
        repeatOnStarted { viewModel.loginUrlEvents.receiveAsFlow().collect(::onStartLoadingAction) }
        repeatOnStarted { viewModel.refreshEvents.receiveAsFlow().collect { loadPendingRequest() } }
    }

    /**
     * The when has no else branch, so any other Action type is ignored.
     */
    private fun onActionReceived(actionEvent: Action) {
        when (actionEvent) {
            is CloseApp -> finishAffinity()
            is RedirectCallBack -> showErrorDialog()
            is NavigationEvent -> navigator.navigate(actionEvent)
        }
    }

    /**
     * For example, loading = true hides the web view and the skip button and shows the loading
     * container; false does the reverse.
     */
    private fun onLoadingStateChanged(loading: Boolean) {
        binding.webView.isVisible = loading.not()
        binding.skipButton.isVisible = binding.webView.isVisible
        binding.loadingContainer.isVisible = binding.webView.isVisible.not()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // The bundled CA certificate is read once here and passed to the client, which checks
        // untrusted server certificates against it.
        val certificateFactory: CertificateFactory = CertificateFactory.getInstance("X.509")
        val inputStream: InputStream = resources.openRawResource(R.raw.secrecy_ca)
        val certificate: Certificate = certificateFactory.generateCertificate(inputStream)
        inputStream.close()

        val client = createWebViewClient(certificate)

        binding.webView.settings.apply {
            // JavaScript and DOM storage are turned on for the login pages loaded in this view.
            javaScriptEnabled = true
            allowContentAccess = true
            domStorageEnabled = true
        }

        binding.webView.webViewClient = client
    }

    private fun onStartLoadingAction(loginUrl: String) {
        binding.webView.loadUrl(loginUrl)
    }

    /**
     * Replays the failed request with its original headers, then clears it so a second refresh
     * does nothing. If no request failed, nothing is loaded.
     */
    private fun loadPendingRequest() {
        pendingRequest?.let {
            binding.webView.loadUrl(it.url.toString(), it.requestHeaders)
            pendingRequest = null
        }
    }

    private fun showErrorDialog() {
        // Hides the web view so the failed page stays hidden behind the dialog. The positive
        // button tells the view model whether a failed request is waiting to be retried.
        binding.webView.isInvisible = true
        AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.login_screen_error_title))
            .setMessage(resources.getString(R.string.login_screen_error_text))
            .setPositiveButton(
                resources.getString(R.string.login_screen_error_repeat)
            ) { _, _ ->
                viewModel.onRedirectHandled(pendingRequest != null)
            }
            .setNegativeButton(
                resources.getString(R.string.login_screen_error_back)
            ) { _, _ ->
                viewModel.onLoginCancelled()
            }
            .setOnCancelListener {
                // Dismissing the dialog without a button (back, outside tap) also cancels the login.
                viewModel.onLoginCancelled()
            }
            .create()
            .show()
    }

    @Suppress("DEPRECATION")
    private fun createWebViewClient(certificate: Certificate): WebViewClient {
        return object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            /**
             * Runs after every finished page, error pages included, and tells the view model that
             * loading has ended.
             */
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                viewModel.onLoadingCancelled()
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Only an untrusted-issuer error is checked against the bundled CA; any other SSL
                // error, such as an expired certificate or a host mismatch, is always handled by
                // the default behaviour, also when it comes with an untrusted issuer (the primary
                // error is the most severe one).
                if (error?.primaryError == SslError.SSL_UNTRUSTED &&
                    (SslError.SSL_NOTYETVALID until SslError.SSL_UNTRUSTED).none { error.hasError(it) }
                ) {
                    // The WebView certificate is turned back into an X.509 Certificate so its
                    // signature can be checked.
                    val otherCertificate = error.certificate.getCertificate()

                    if (otherCertificate != null) {

                        try {
                            // Passes only if the server certificate is signed by the bundled CA's
                            // key. Any exception, including a signature mismatch, falls through to
                            // the default handling, which cancels the load.
                            otherCertificate.verify(certificate.publicKey)
                            handler?.proceed()
                        } catch (e: Exception) {
                            super.onReceivedSslError(view, handler, error)
                            e.printStackTrace()
                        }
                    } else {
                        super.onReceivedSslError(view, handler, error)
                    }
                } else {
                    super.onReceivedSslError(view, handler, error)
                }
            }

            /**
             * The view model's answer decides the load: true stops the WebView from loading the
             * URL. A null request gives a null uri.
             */
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return viewModel.onUriReceived(uri = request?.url)
            }

            /**
             * The request is stored before the default handling runs.
             */
            override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError?) {
                onWebRequestError(request)
                super.onReceivedError(view, request, error)
            }
        }
    }

    /**
     * Every failed request, subresources included, replaces pendingRequest and hides the web view,
     * but only a main-frame failure reports a login failure.
     */
    private fun onWebRequestError(request: WebResourceRequest?) {
        pendingRequest = request
        binding.webView.isInvisible = true
        if (request?.isForMainFrame == true) {
            viewModel.onLoginFailed()
        }
    }

    /**
     * Получаем сертификат из SslCertificate
     */
    private fun SslCertificate.getCertificate(): Certificate? {
        //Копируем стейт из [SslCertificate] в { @link Bundle }
        val bundle = SslCertificate.saveState(this)
        //Преобразуем полученные данные сертификата обратно в Certificate
        val bytes = bundle.getByteArray("x509-certificate") ?: return null
        // Returns null when the bytes do not parse as X.509. The SSL handler then falls back to
        // the default behaviour.
        return try {
            val cf = CertificateFactory.getInstance("X.509")
            cf.generateCertificate(ByteArrayInputStream(bytes))
        } catch (e: CertificateException) {
            null
        }
    }
}
