/*
 * Tallies what credential provider responses contained, and records outcome, timing and sample
 * data into one session record plus a list of per-phase records. Get and create responses are
 * reduced to counts per entry kind and, for get, per credential type, then handed to the session
 * or to the latest phase as ResponseCounts. The phase list starts with one phase from the
 * constructor and only grows through startSegment. recordResponse, recordSample, recordEvent and
 * the flag and key setters catch and log exceptions, so failures there do not reach the caller.
 */
package org.jalbetro.engine;

import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.CreateEntry;
import android.service.credentials.CredentialEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ResponseCollector {
    public final SessionStats stats;
    public static final String LOG_TAG = StringDecoder.decode("", "");
    /**
     * Phases in the order they began; the last one receives phase-scoped recording.
     */
    public final List<PhaseStats> segments = new ArrayList<PhaseStats>();

    /**
     * The same seed starts both records; later phases get stats.getSessionId() instead.
     */
    public ResponseCollector(int seed) {
        this.stats = new SessionStats(seed);
        this.segments.add(new PhaseStats(seed));
    }

    /**
     * Counts one entry under the key that StatKeys.make builds from its type and 20. A missing key
     * starts at 0, so a type seen twice maps to 2.
     */
    public static void countEntryType(Map<String, Integer> map, CredentialEntry credentialEntry) {
        String string = StatKeys.make(credentialEntry.getType(), 20);
        map.put(string, map.getOrDefault(string, 0) + 1);
    }

    /**
     * Counts the remote entry as 0 or 1, plus the create entries. From details only the first key
     * with its first count is kept; a null details or an empty key array leaves that map empty.
     * The result always goes to the session, never to a phase.
     */
    public final void recordCreateResponse(BeginCreateCredentialResponse beginCreateCredentialResponse, ResponseDetails details) {
        LinkedHashMap<EntryKind, Integer> linkedHashMap = new LinkedHashMap<EntryKind, Integer>();
        List<CreateEntry> createEntries = beginCreateCredentialResponse.getCreateEntries();
        int n = beginCreateCredentialResponse.getRemoteCreateEntry() == null ? 0 : 1;
        int size = createEntries.size();
        linkedHashMap.put(EntryKind.REMOTE_ENTRY, n);
        linkedHashMap.put(EntryKind.ENTRY, size);
        LinkedHashMap<String, Integer> linkedHashMap2 = new LinkedHashMap<String, Integer>();
        String[] keys;
        if (details == null) {
            keys = new String[0];
        } else {
            keys = details.getKeys();
        }
        if (keys.length > 0) {
            linkedHashMap2.put(keys[0], details.getCounts()[0]);
        }
        ResponseCounts counts = new ResponseCounts(linkedHashMap2, linkedHashMap);
        this.stats.addResponseCounts(counts);
    }

    /**
     * Same tally as countEntryType; recordEntries uses it.
     */
    public static void countEntryTypeCopy(Map<String, Integer> map, CredentialEntry credentialEntry) {
        String string = StatKeys.make(credentialEntry.getType(), 20);
        map.put(string, map.getOrDefault(string, 0) + 1);
    }

    /**
     * bl picks the target: false adds to the session record, true to the latest phase. Kind counts
     * keep the insertion order REMOTE_ENTRY, ENTRY, ACTION, AUTHENTICATION_ACTION.
     */
    public final void recordGetResponse(BeginGetCredentialResponse beginGetCredentialResponse, boolean bl) {
        LinkedHashMap<EntryKind, Integer> linkedHashMap = new LinkedHashMap<EntryKind, Integer>();
        int n = beginGetCredentialResponse.getCredentialEntries().size();
        int n2 = beginGetCredentialResponse.getActions().size();
        int n3 = beginGetCredentialResponse.getAuthenticationActions().size();
        int n4 = beginGetCredentialResponse.getRemoteCredentialEntry() == null ? 0 : 1;
        linkedHashMap.put(EntryKind.REMOTE_ENTRY, n4);
        linkedHashMap.put(EntryKind.ENTRY, n);
        linkedHashMap.put(EntryKind.ACTION, n2);
        linkedHashMap.put(EntryKind.AUTHENTICATION_ACTION, n3);
        LinkedHashMap<String, Integer> linkedHashMap2 = new LinkedHashMap<String, Integer>();
        beginGetCredentialResponse.getCredentialEntries().forEach(credentialEntry -> countEntryType(linkedHashMap2, credentialEntry));
        ResponseCounts counts = new ResponseCounts(linkedHashMap2, linkedHashMap);
        if (!bl) {
            this.stats.addResponseCounts(counts);
        } else {
            this.latestSegment().addResponseCounts(counts);
        }
    }

    /**
     * bl marks failure and wins over bl2, which marks success. With both false only the event code
     * changes and the previous outcome stays. For example, (true, true, 5) records code 5 as a
     * failure.
     */
    public final void updateLatestSegment(boolean bl, boolean bl2, int n) {
        PhaseStats segment = this.latestSegment();
        segment.setEventCode(n);
        if (bl) {
            segment.setSuccessful(false);
            segment.setStatus(ResultStatus.FAILURE.getCode());
        } else if (bl2) {
            segment.setSuccessful(true);
            segment.setStatus(ResultStatus.SUCCESS.getCode());
        }
    }

    public void setLatestFlag(boolean bl) {
        try {
            this.latestSegment().setFlag(bl);
        }
        catch (Exception exception) {
            Log2.log(LOG_TAG, StringDecoder.decode("", "") + exception);
        }
    }

    /**
     * Dispatches on runtime type; anything else, including null, is only logged. bl applies only
     * to get responses, and details only to create responses.
     */
    public void recordResponse(Object object, boolean bl, ResponseDetails details) {
        try {
            if (object instanceof BeginGetCredentialResponse) {
                this.recordGetResponse((BeginGetCredentialResponse)object, bl);
            } else if (object instanceof BeginCreateCredentialResponse) {
                this.recordCreateResponse((BeginCreateCredentialResponse)object, details);
            } else {
                Log2.log(LOG_TAG, StringDecoder.decode("", ""));
            }
        }
        catch (Exception exception) {
            Log2.log(LOG_TAG, StringDecoder.decode("", "") + exception);
        }
    }

    /**
     * Builds the same counts as a get response with no actions and no remote entry, from a bare
     * list. Unlike recordResponse, exceptions propagate, such as NullPointerException for a null
     * list.
     */
    public void recordEntries(List<CredentialEntry> list) {
        int n = list.size();
        LinkedHashMap<EntryKind, Integer> linkedHashMap = new LinkedHashMap<EntryKind, Integer>();
        LinkedHashMap<String, Integer> linkedHashMap2 = new LinkedHashMap<String, Integer>();
        linkedHashMap.put(EntryKind.REMOTE_ENTRY, 0);
        linkedHashMap.put(EntryKind.ENTRY, n);
        linkedHashMap.put(EntryKind.ACTION, 0);
        linkedHashMap.put(EntryKind.AUTHENTICATION_ACTION, 0);
        list.forEach(credentialEntry -> countEntryTypeCopy(linkedHashMap2, credentialEntry));
        ResponseCounts counts = new ResponseCounts(linkedHashMap2, linkedHashMap);
        this.stats.addResponseCounts(counts);
    }

    public void setStatsFlag(boolean bl) {
        try {
            this.stats.setFlag(bl);
        }
        catch (Exception exception) {
            Log2.log(LOG_TAG, StringDecoder.decode("", "") + exception);
        }
    }

    public void setStatsKey(String string) {
        try {
            this.stats.setKey(string);
        }
        catch (Exception exception) {
            Log2.log(LOG_TAG, StringDecoder.decode("", "") + exception);
        }
    }

    /**
     * The time comes from System.nanoTime, so it compares only with other nanoTime stamps in this
     * process, not with wall-clock time. A null details throws before anything is set, and the
     * exception is logged.
     */
    public void recordSample(ResponseDetails details) {
        try {
            this.stats.setSampleValue(details.getSampleValue());
            this.stats.setSampleTime(System.nanoTime());
        }
        catch (Exception exception) {
            Log2.log(LOG_TAG, StringDecoder.decode("", "") + exception);
        }
    }

    /**
     * With bl3 true the outcome goes to the latest phase through updateLatestSegment, and bl4 and
     * the time are not recorded. Otherwise the session gets bl4, the code, a nanoTime stamp and
     * the same failure-over-success rule.
     */
    public void recordEvent(boolean bl, boolean bl2, int n, boolean bl3, boolean bl4) {
        try {
            if (bl3) {
                this.updateLatestSegment(bl, bl2, n);
            } else {
                this.stats.setEventFlag(bl4);
                this.stats.setEventCode(n);
                this.stats.setEventTime(System.nanoTime());
                if (bl) {
                    this.stats.setSuccessful(false);
                    this.stats.setStatus(ResultStatus.FAILURE.getCode());
                } else if (bl2) {
                    this.stats.setSuccessful(true);
                    this.stats.setStatus(ResultStatus.SUCCESS.getCode());
                }
            }
        }
        catch (Exception exception) {
            Log2.log(LOG_TAG, StringDecoder.decode("", "") + exception);
        }
    }

    public void startSegment() {
        PhaseStats segment = new PhaseStats(this.stats.getSessionId());
        this.segments.add(segment);
    }

    public List<PhaseStats> getSegments() {
        return this.segments;
    }

    public SessionStats getStats() {
        return this.stats;
    }

    /**
     * Requires a non-empty segments list; an empty one throws IndexOutOfBoundsException.
     */
    public final PhaseStats latestSegment() {
        return this.segments.get(this.segments.size() - 1);
    }
}
