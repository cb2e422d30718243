/*
 * Runs the app's network stack against a local BackendServer under Robolectric to check three
 * things: token refresh, re-login after a failed refresh, and how server errors are mapped. setUp
 * starts the server, captures standard output so that refresh requests can be counted, makes
 * main-thread work run at once, and builds the container. restart reloads all the app's modules
 * plus one more, which points ApiConfig at the server and replaces Navigator with a proxy that
 * records screens. signIn gets an authorization code over HTTP and exchanges it for saved
 * credentials.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import androidext.ComponentCallbacksKt;
import api.error.ApiException;
import api.error.StatusException;
import app.arguments.ArgumentsKt;
import app.auth.CredentialsSaver;
import app.container.AppScope;
import app.container.ModuleLoader;
import app.definition.BeanDefinition;
import app.definition.DefinitionKind;
import app.di3.AllModules;
import app.errors.ErrorCode;
import app.scope.ModuleKt;
import app.storage2.ApiCredentialsLocalRepository;
import app.storage2.ApiCredentialsRepository;
import appsettings.ApiConfig;
import appsettings.BaseConfig;
import articles.ArticleRepository;
import backend.BackendServer;
import credentials.Credentials;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import me.aartikov.alligator.Navigator;
import module.ModuleDefinition;
import navigation.errors.ErrorHandler;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import requests.datasource.RequestsDataSource;
import screens.LoginScreen;
import testing.AppRunner;

@RunWith(AppRunner.class)
public class NetworkTest {
    private static final String REDIRECT = "http://localhost:7000/";
    /**
     * Collects everything printed after setUp redirects System.out; refreshes counts the refresh
     * path in this text.
     */
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    private final PrintStream out = System.out;
    private final List<Object> screens = new ArrayList<>();
    private BackendServer server;
    private AppScope koin;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(0, Paths.get("stubs/backend"), 2);
        server.start();
        // Output is redirected only after start, so anything printed while the server starts is
        // not counted.
        System.setOut(new PrintStream(serverLog, true));
        // Main-thread work runs immediately on the calling thread, so the test thread gets results
        // without pumping a looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        restart();
    }

    @After
    public void tearDown() {
        System.setOut(out);
        RxAndroidPlugins.reset();
        server.stop();
    }

    // Declares the app's modules again, as at start, with the API config's base URL at the stand-in and a navigator that records.
    private void restart() {
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1:" + server.port() + "/api/";
        Navigator navigator = (Navigator) Proxy.newProxyInstance(Navigator.class.getClassLoader(), new Class<?>[]{Navigator.class},
                (proxy, method, args) -> screens.add(args[0]));
        Function1<ModuleDefinition, Unit> body = module -> {
            module.getDefinitions().add(new BeanDefinition<ApiConfig>("", Reflection.getOrCreateKotlinClass(ApiConfig.class), null, null, DefinitionKind.Single, false, false, null,
                    args -> new BaseConfig(app, Locale.ROOT) {
                        public String getBaseUrl() {
                            return url;
                        }
                    }, 140, null));
            module.getDefinitions().add(new BeanDefinition<Navigator>("", Reflection.getOrCreateKotlinClass(Navigator.class), null, null, DefinitionKind.Single, false, false, null, args -> navigator, 140, null));
            return Unit.INSTANCE;
        };
        List<Function1<AppScope, ModuleDefinition>> modules = new ArrayList<>(AllModules.INSTANCE.getModules());
        // The extra module is appended after the app's own modules, and the tests rely on its
        // ApiConfig and Navigator being the ones resolved.
        modules.add(ModuleKt.module$default(null, false, false, body, 7, null));
        // The loader starts from the application's existing container, and the resulting context
        // replaces koin. Stored data survives this switch, as the token check after restart shows.
        koin = ModuleLoader.Companion.create(ComponentCallbacksKt.getKoin(app)).loadModules(modules).getContext();
    }

    private <T> T get(String name, Class<T> type) {
        return koin.resolveInstance(name, Reflection.getOrCreateKotlinClass(type), null, ArgumentsKt.factory());
    }

    // Signs in as the login page does (code with PKCE), then exchanges and saves the credentials as the login does.
    private Credentials signIn() throws Exception {
        String verifier = "verifier-of-the-test-0123456789-0123456789";
        // S256 challenge: the SHA-256 digest of the ASCII verifier, encoded as base64url without
        // padding. The verifier itself goes to loadCredentials later.
        String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
        Request authorize = new Request.Builder()
                .url("http://127.0.0.1:" + server.port() + "/sso/oauth2/authorize?response_type=code&code_challenge_method=S256&client_id=app&redirect_uri=" + REDIRECT + "&code_challenge=" + challenge)
                .post(RequestBody.create("username=ivanov", MediaType.get("application/x-www-form-urlencoded"))).build();
        String code;
        // Redirects are not followed, so the code can be read from the Location header of the
        // authorize response. A response that lacks the header or a code= part fails here.
        try (Response response = new OkHttpClient.Builder().followRedirects(false).build().newCall(authorize).execute()) {
            code = response.header("Location").split("code=")[1];
        }
        ApiCredentialsRepository auth = get("", ApiCredentialsRepository.class);
        // runBlocking drives the suspend function loadCredentials from Java, with the continuation
        // passed as its last argument.
        Credentials credentials = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> auth.loadCredentials(code, REDIRECT, verifier, c));
        get("", CredentialsSaver.class).saveCredentials(credentials);
        return credentials;
    }

    private int refreshes() {
        // Splitting on the path gives one more piece than there are matches. For example, "a
        // oauth2/refresh b oauth2/refresh c" splits into three pieces, giving 2, and text with no
        // match gives 0.
        return serverLog.toString().split("oauth2/refresh").length - 1;
    }

    private List<?> loadNews() {
        // Blocks on the repository's Single, so any failure of the call is thrown here on the test
        // thread.
        return get("", ArticleRepository.class).getArticles(20, Collections.emptySet(), Collections.emptySet(), null, null).blockingGet();
    }

    @Test
    public void expiredOrMissingAccessTokenIsRefreshedOnceSavedAndRetried() throws Exception {
        Credentials signedIn = signIn();
        // The two-second pause lets the signed-in access token expire, so the first call needs a
        // refresh, as the single counted refresh confirms.
        Thread.sleep(2000);
        assertFalse(loadNews().isEmpty());
        assertEquals(1, refreshes());
        Credentials saved = get("", ApiCredentialsLocalRepository.class).getCached();
        // After the refresh, the cache holds a new access token but still the same refresh token.
        assertNotEquals(signedIn.getToken(), saved.getToken());
        assertEquals(signedIn.getRefreshToken(), saved.getRefreshToken());

        // After a restart only the stored refresh token is left: the first call refreshes.
        restart();
        // After restart the cached credentials have no access token, so the next call begins with
        // a refresh and the count reaches two.
        assertNull(get("", ApiCredentialsLocalRepository.class).getCached().getToken());
        assertFalse(loadNews().isEmpty());
        assertEquals(2, refreshes());
    }

    @Test
    public void failedRefreshAsksForReLogin() {
        // Neither token is known to the server: the call and the refresh are both refused.
        get("", ApiCredentialsLocalRepository.class).save(new Credentials("forged", "unknown"));
        // The failure comes out wrapped, so getCause unwraps the StatusException, whose 401
        // remains after the one refresh attempt was also refused.
        Throwable error = assertThrows(RuntimeException.class, this::loadNews).getCause();
        assertEquals(401, ((StatusException) error).getStatusCode());
        // The refused refresh is tried only once and is not retried.
        assertEquals(1, refreshes());

        get("BASE_ERROR_HANDLER", ErrorHandler.class).handleError(error, null);
        // Once the base error handler gets the unwrapped 401, the first recorded screen must be a
        // LoginScreen carrying UNAUTHORIZED_EXCEPTION.
        assertEquals(ErrorCode.UNAUTHORIZED_EXCEPTION, ((LoginScreen) screens.get(0)).getErrorCode());
    }

    @Test
    public void errorsFromTheServerBecomeApiExceptionsWithItsMessage() throws Exception {
        signIn();
        // The repository reports the server's error body as a wrapped ApiException with its code
        // and message; the check uses ApiException equality.
        Throwable envelope = assertThrows(RuntimeException.class, () -> get("", ArticleRepository.class).getArticle("missing").blockingGet()).getCause();
        assertEquals(new ApiException("InternalError", "Article not found"), envelope);

        RequestsDataSource requests = get("", RequestsDataSource.class);
        // The data source's suspend call throws ApiException directly, with the HTTP status as a
        // string code.
        Throwable status = assertThrows(ApiException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> requests.loadDetailRequest("missing", c)));
        assertEquals(new ApiException("404", "Request not found"), status);
    }
}
