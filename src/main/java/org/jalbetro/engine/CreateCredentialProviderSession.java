/*
 * Runs one credential provider's share of a credential-creation request. create() checks that the
 * provider can serve the request type, builds both the begin request and the full create request,
 * and constructs the session in the INITIAL phase. start() then attaches to the service and sends
 * the begin request. The provider's begin response fills the EntryStore with create entries and an
 * optional remote entry, and moves the phase to HAS_ENTRIES or NO_ENTRIES. When an entry is
 * chosen, dispatchResult passes its returned data to processResponse, which ends in
 * callback.onResult or in an error report.
 */
package org.jalbetro.engine;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.credentials.CreateCredentialException;
import android.credentials.CreateCredentialResponse;
import android.credentials.CredentialProviderInfo;
import android.os.Bundle;
import android.os.ICancellationSignal;
import android.os.Parcelable;
import android.service.credentials.BeginCreateCredentialRequest;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.CallingAppInfo;
import android.service.credentials.CreateCredentialRequest;
import android.service.credentials.CreateEntry;
import android.service.credentials.RemoteEntry;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

final public class CreateCredentialProviderSession extends ProviderSession {
    public static final String PRIMARY_ACTION = StringDecoder.decode("", "");
    public static final String ENTRY_ACTION = StringDecoder.decode("", "");
    public static final String TAG = CreateCredentialProviderSession.class.getSimpleName();

    /**
     * Holds the last CreateCredentialException passed to onError. It stays null when no such
     * exception has arrived.
     */
    public CreateCredentialException exception;
    public final CreateCredentialRequest createRequest;
    /**
     * Holds the entries offered by the provider under generated keys. Only applyBeginResponse
     * fills it.
     */
    public final EntryStore entries;

    /**
     * The begin request goes to super as the session's request, and the full create request is
     * kept apart for buildResultIntent. The string is parsed into the ComponentName that
     * setRemoteEntry checks with isComponentAllowed.
     */
    public CreateCredentialProviderSession(Context context, CredentialProviderInfo info, ProviderSession.Callback callback, int id, SelectionResult selectionResult, BeginCreateCredentialRequest request, CreateCredentialRequest createRequest, String username) {
        super(context, request, callback, info.getComponentName(), id, selectionResult);
        this.createRequest = createRequest;
        setPhase(ProviderSession.Phase.INITIAL);
        entries = new EntryStore(ComponentName.unflattenFromString(username));
    }

    /**
     * Returns null, which means no session is created, in two cases: the request requires a system
     * provider and this one is not, or the provider's capabilities do not list the request type.
     * For example, a provider listing only a password type gets null for any other type.
     */
    public static CreateCredentialRequest buildCredentialRequest(List capabilities, android.credentials.CreateCredentialRequest platformRequest, CallingAppInfo callingAppInfo, boolean isSystemProvider) {
        if (platformRequest.isSystemProviderRequired() && !isSystemProvider) {
            return null;
        }
        String type = platformRequest.getType();
        if (!capabilities.contains(type)) {
            return null;
        }
        EmptyHooks.noop();
        return CredentialRequestFactory.create(callingAppInfo, type, platformRequest.getCredentialData());
    }

    /**
     * Reports an error to the callback under this session's component, passing a fixed message and
     * a null third argument.
     */
    private void reportFailure() {
        callback.notifyError(componentName, StringDecoder.decode("", ""), null);
    }

    private void handleResponse(Object response) {
        processResponse(response);
    }

    public static Intent getResultIntent(CreateCredentialProviderSession session) {
        return session.buildResultIntent();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * When alwaysSend is set, the chosen factory also receives callingAppInfo. Otherwise only the
     * type and data go into the begin request.
     */
    public static BeginCreateCredentialRequest buildBeginRequest(String type, Bundle data, CallingAppInfo callingAppInfo, boolean alwaysSend) {
        if (alwaysSend) {
            return BeginRequestFactory.create(type, data, callingAppInfo);
        }
        return SimpleBeginRequestFactory.create(type, data);
    }

    /**
     * A null from buildCredentialRequest is logged with the component name and makes create return
     * null, so callers must cope with getting no session.
     */
    public static CreateCredentialProviderSession create(Context context, int id, CredentialProviderInfo info, RequestBundle requestBundle, SelectionResult selectionResult) {
        CreateCredentialRequest credentialRequest = buildCredentialRequest(info.getCapabilities(), (android.credentials.CreateCredentialRequest) requestBundle.platformRequest, requestBundle.callingAppInfo, info.isSystemProvider());
        if (credentialRequest == null) {
            Log2.error(TAG, StringDecoder.decode("", "") + String.valueOf(info.getComponentName()));
            return null;
        }
        return new CreateCredentialProviderSession(context, info, requestBundle, id, selectionResult, buildBeginRequest(((android.credentials.CreateCredentialRequest) requestBundle.platformRequest).getType(), ((android.credentials.CreateCredentialRequest) requestBundle.platformRequest).getCandidateQueryData(), requestBundle.callingAppInfo, ((android.credentials.CreateCredentialRequest) requestBundle.platformRequest).alwaysSendAppInfoToProvider()), credentialRequest, requestBundle.createRequest);
    }

    /**
     * A non-null exception is returned in three cases: a null response, a response ResponseParser
     * classes as unknown, and any response not classed as an error. An error response returns
     * whatever ResponseParser.toException gives for its unwrapped form. Only a null from that
     * conversion returns null, and that null is the one path on which processResponse goes on to
     * parse a CreateCredentialResponse.
     */
    public final CreateCredentialException extractException(Object responseObj) {
        if (responseObj == null) {
            Log2.error(TAG, StringDecoder.decode("", ""));
            ErrorReporter.report();
            return CredentialExceptions.create(StringDecoder.decode("", ""));
        }
        if (ResponseParser.isError(responseObj)) {
            CreateCredentialException e = ResponseParser.toException(ResponseUnwrapper.unwrap(responseObj));
            if (e == null) {
                return null;
            }
            Log2.error(TAG, StringDecoder.decode("", ""));
            return e;
        }
        if (ResponseParser.isUnknown(responseObj)) {
            ErrorReporter.report();
            return CredentialExceptions.create(StringDecoder.decode("", ""));
        }
        ErrorReporter.report();
        return CredentialExceptions.create(StringDecoder.decode("", ""));
    }

    /**
     * An exception ends the request through finishWithError with its type and message. Otherwise
     * the unwrapped data is converted. A null conversion is logged and goes to reportFailure
     * instead of onResult.
     */
    public final void processResponse(Object responseObj) {
        CreateCredentialException ex = extractException(responseObj);
        if (ex != null) {
            finishWithError(ex.getType(), ex.getMessage());
            return;
        }
        CreateCredentialResponse createCredentialResponse = ResponseParser.toResponse(ResponseUnwrapper.unwrap(responseObj));
        if (createCredentialResponse != null) {
            callback.onResult(componentName, createCredentialResponse);
        } else {
            Log2.error(TAG, StringDecoder.decode("", ""));
            reportFailure();
        }
    }

    public void handleBeginResponse(BeginCreateCredentialResponse response) {
        Log2.error(TAG, StringDecoder.decode("", "") + String.valueOf(componentName));
        applyBeginResponse(response);
    }

    /**
     * The response is stored before the entries are added, so saveState can check it later.
     * hasNoEntries reads the response itself, not the store, so a remote entry refused by
     * setRemoteEntry still counts. Both branches report the same way; only the phase differs.
     */
    public final void applyBeginResponse(BeginCreateCredentialResponse response) {
        this.response = response;
        entries.addEntries(response.getCreateEntries(), response.getRemoteCreateEntry());
        if (entries.hasNoEntries(response)) {
            reporter.reportResponse(response, false, ((SessionCallback) callback).uiHost.getRequestId());
            transition(ProviderSession.Phase.NO_ENTRIES, ProviderSession.Reason.DEFAULT);
        } else {
            reporter.reportResponse(response, false, ((SessionCallback) callback).uiHost.getRequestId());
            transition(ProviderSession.Phase.HAS_ENTRIES, ProviderSession.Reason.DEFAULT);
        }
    }

    /**
     * This intent, carrying createRequest as an extra, goes into every slice built by the
     * EntryStore.
     */
    public final Intent buildResultIntent() {
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode("", ""), createRequest);
        return intent;
    }

    /**
     * A selection made for another component is only logged, and the phase does not change.
     */
    @Override
    public void onSelected(SelectionResult selectionResult) {
        if (selectionResult.getComponentName().equals(componentName)) {
            transition(ProviderSession.Phase.SELECTED, ProviderSession.Reason.DEFAULT);
        } else {
            Log2.warn(TAG, StringDecoder.decode("", ""));
        }
    }

    /**
     * Any exception marks the reporter failed and moves to ERROR. Only a CreateCredentialException
     * is kept and sets the reporter's error type.
     */
    @Override
    public void onError(int phase, Exception ex) {
        if (ex instanceof CreateCredentialException) {
            this.exception = (CreateCredentialException) ex;
            reporter.setErrorType(this.exception.getType());
        }
        reporter.setFailed(true);
        transition(ProviderSession.Phase.ERROR, ProviderSession.Reason.DEFAULT);
    }

    @Override
    public void setCancellationSignal(ICancellationSignal signal) {
        this.cancellationSignal = signal;
    }

    @Override
    public void onResponse(Object obj) {
        handleBeginResponse((BeginCreateCredentialResponse) obj);
    }

    /**
     * Does nothing while service is null. connect runs before attach and startRequest, in that
     * order.
     */
    @Override
    public void start() {
        if (service != null) {
            connect();
            service.attach(this);
            service.startRequest((BeginCreateCredentialRequest) request);
        }
    }

    @Override
    public void dispatchResult(String action, String key, Object data) {
        // Selects the handler by the action's hash, then confirms the exact action string.
        char c;
        switch (action.hashCode()) {
            case -1424551728:
                if (action.equals(PRIMARY_ACTION)) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 1110515801:
                if (action.equals(ENTRY_ACTION)) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        // A value of 65535 means no action matched, so control falls to the default failure
        // branch.
        switch (c) {
            case 0:
                // The key must be one that addEntry generated. An unknown key is logged and
                // reported as a failure rather than processed.
                if (entries.getEntry(key) == null) {
                    Log2.error(TAG, StringDecoder.decode("", ""));
                    reportFailure();
                    return;
                } else {
                    processResponse(data);
                    return;
                }
            case 1:
                // Only the key stored with the remote entry matches. Any other key, or no remote
                // entry, fails. A match reaches processResponse through handleResponse.
                if (entries.getRemoteEntry(key) == null) {
                    Log2.error(TAG, StringDecoder.decode("", ""));
                    reportFailure();
                    return;
                } else {
                    handleResponse(data);
                    return;
                }
            default:
                Log2.error(TAG, StringDecoder.decode("", ""));
                reportFailure();
                return;
        }
    }

    /**
     * Returns null in three cases: the current state is not savable (this one is logged), no begin
     * response has arrived, or the store holds neither create entries nor a remote entry.
     */
    @Override
    public Parcelable saveState() {
        if (!ProviderSession.isStateSavable(getState())) {
            Log2.error(TAG, StringDecoder.decode("", "") + componentName.flattenToString());
            return null;
        }
        if (this.response == null) {
            return null;
        }
        if (!EntryStore.isEmptyState(this.entries)) {
            return this.entries.saveState();
        }
        return null;
    }

    /**
     * entries maps each generated key to a Pair of (CreateEntry, slice). remoteEntry nests as
     * (key, (RemoteEntry, slice)), so getRemoteEntry and getRemoteData both unwrap two levels.
     */
    public class EntryStore {
        public final ComponentName componentName;
        public final Map entries = new HashMap();
        // Key of the remote entry paired with (entry, slice).
        public Pair remoteEntry;

        public EntryStore(ComponentName name) {
            this.remoteEntry = null;
            this.componentName = name;
        }

        public final boolean isEmpty2() {
            if (entries.isEmpty() && remoteEntry == null) {
                return true;
            }
            return false;
        }

        /**
         * Each entry gets a fresh key, which is also passed to SliceFactory with the entry's slice
         * and the result intent. The slice therefore carries the same key that getEntry expects.
         */
        public void addEntry(CreateEntry entry) {
            String uniqueKey = ProviderSession.generateKey();
            Object slice = SliceFactory.create(StringDecoder.decode("", ""), uniqueKey, entry.getSlice(), getResultIntent(CreateCredentialProviderSession.this));
            entries.put(uniqueKey, new Pair(entry, slice));
        }

        /**
         * The list parameter shadows the entries map, so forEach walks the response's list. The
         * map fills through addEntry.
         */
        public void addEntries(List entries, RemoteEntry remoteEntry) {
            entries.forEach(new Consumer() {
                @Override
                public final void accept(Object obj) {
                    addEntry((CreateEntry) obj);
                }
            });
            if (remoteEntry != null) {
                setRemoteEntry(remoteEntry);
            }
        }

        public boolean hasNoEntries(BeginCreateCredentialResponse response) {
            if ((response.getCreateEntries() == null || response.getCreateEntries().isEmpty()) && response.getRemoteCreateEntry() == null) {
                return true;
            }
            return false;
        }

        public CreateEntry getEntry(String key) {
            if (entries.get(key) == null) {
                return null;
            }
            return (CreateEntry) ((Pair) entries.get(key)).first;
        }

        /**
         * Returns the remote entry only when the stored key equals the given key and both parts of
         * the pair are present. Otherwise it returns null.
         */
        public RemoteEntry getRemoteEntry(String key) {
            if (remoteEntry == null || remoteEntry.first == null || !((String) remoteEntry.first).equals(key) || remoteEntry.second == null) {
                return null;
            }
            return (RemoteEntry) ((Pair) remoteEntry.second).first;
        }

        /**
         * The order follows HashMap key iteration, not the order in which entries were added.
         */
        public final List getEntryData() {
            List data = new ArrayList();
            for (String key : (Set<String>) entries.keySet()) {
                data.add(((Pair) entries.get(key)).second);
            }
            return data;
        }

        public final Object getRemoteData() {
            if (remoteEntry == null || remoteEntry.first == null || remoteEntry.second == null) {
                return null;
            }
            return ((Pair) remoteEntry.second).second;
        }

        /**
         * If the session's component is not allowed, the warning is logged and any previous
         * remoteEntry is kept unchanged. A null entry clears it.
         */
        public void setRemoteEntry(RemoteEntry entry) {
            if (!CreateCredentialProviderSession.this.isComponentAllowed(componentName)) {
                Log2.warn(CreateCredentialProviderSession.getTag(), StringDecoder.decode("", ""));
                return;
            }
            if (entry == null) {
                remoteEntry = null;
                return;
            }
            String uniqueKey = ProviderSession.generateKey();
            Object slice = SliceFactory.create(StringDecoder.decode("", ""), uniqueKey, entry.getSlice(), getResultIntent(CreateCredentialProviderSession.this));
            remoteEntry = new Pair(uniqueKey, new Pair(entry, slice));
        }

        public Parcelable saveState() {
            // Packs the flattened component name, every entry slice, and the remote slice (null
            // when there is none) into one Parcelable.
            return (Parcelable) new ResponseBuilder(CreateCredentialProviderSession.this.componentName.flattenToString()).withEntries(getEntryData()).withRemote(getRemoteData()).build();
        }

        public static boolean isEmptyState(EntryStore store) {
            return store.isEmpty2();
        }
    }
}
