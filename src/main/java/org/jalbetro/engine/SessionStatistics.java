package org.jalbetro.engine;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SessionStatistics {
    public static final String TAG = StringDecoder.decode("", "");
    public final int capacity;
    public long earliestTime;
    public int entryCount;
    public int entryTotal;
    public HeaderStats headers;
    public HeaderStats headers2;
    public boolean hasFlagged;
    public boolean hasSecure;
    public int keepAliveCount;
    public long latestEndTime;
    public long latestStartTime;
    public Map protocolCounts;
    public int protocolCounts2;
    public Map protocolCounts3;

    public SessionStatistics(int capacity) {
        this.capacity = capacity;
        this.hasSecure = false;
        this.earliestTime = -1L;
        this.entryTotal = 0;
        this.hasFlagged = false;
        this.entryCount = 0;
        this.headers = new HeaderStats(Collections.emptyMap(), Collections.emptyMap());
        this.headers2 = new HeaderStats(Collections.emptyMap(), Collections.emptyMap());
        this.latestStartTime = -1L;
        this.latestEndTime = -1L;
        this.keepAliveCount = 0;
        this.protocolCounts = new LinkedHashMap();
        this.protocolCounts2 = 0;
        this.protocolCounts3 = new LinkedHashMap();
    }

    public void aggregateAll(Map map) {
        aggregateResponses(map);
        aggregateRequests(map);
    }

    public final void aggregateRequests(Map map) {
        LinkedHashMap nameCounts = new LinkedHashMap();
        LinkedHashMap kindCounts = new LinkedHashMap();
        for (SessionRecord entry : (Collection<SessionRecord>) map.values()) {
            for (RequestEntry requestEntry : (List<RequestEntry>) entry.getDetails().getRequestEntries()) {
                // A status of -1 marks an entry without data
                if (requestEntry.getStatus() != -1) {
                    this.entryCount++;
                    this.hasFlagged = this.hasFlagged || requestEntry.isFlagged();
                    HeaderStats requestHeaders = requestEntry.getHeaders();
                    HeaderStats.mergeCounts(nameCounts, requestHeaders.getNameCounts());
                    HeaderStats.mergeCounts(kindCounts, requestHeaders.getKindCounts());
                    this.keepAliveCount += requestEntry.isKeepAlive() ? 1 : 0;
                    if (!requestEntry.getProtocol().isEmpty()) {
                        this.protocolCounts.put(requestEntry.getProtocol(), Integer.valueOf(((Integer) this.protocolCounts.getOrDefault(requestEntry.getProtocol(), 0)).intValue() + 1));
                    }
                }
            }
        }
        this.headers2 = new HeaderStats(nameCounts, kindCounts);
    }

    public final void aggregateResponses(Map map) {
        this.entryTotal = map.size();
        LinkedHashMap nameCounts = new LinkedHashMap();
        LinkedHashMap kindCounts = new LinkedHashMap();
        long minStart = Long.MAX_VALUE;
        long maxEnd = Long.MIN_VALUE;
        for (SessionRecord entry : (Collection<SessionRecord>) map.values()) {
            ResponseSummary responseSummary = entry.getDetails().getResponseSummary();
            // Entries without data do not count towards the total
            if (responseSummary.getStatus() == -1) {
                this.entryTotal--;
            } else {
                if (this.earliestTime == -1) {
                    this.earliestTime = responseSummary.getCreatedTime();
                }
                this.hasSecure = this.hasSecure || responseSummary.isSecure();
                HeaderStats responseHeaders = responseSummary.getHeaders();
                HeaderStats.mergeCounts(nameCounts, responseHeaders.getNameCounts());
                HeaderStats.mergeCounts(kindCounts, responseHeaders.getKindCounts());
                minStart = Math.min(minStart, responseSummary.getStartTime());
                maxEnd = Math.max(maxEnd, responseSummary.getEndTime());
                this.keepAliveCount += responseSummary.isKeepAlive() ? 1 : 0;
                if (!responseSummary.getProtocol().isEmpty()) {
                    this.protocolCounts.put(responseSummary.getProtocol(), Integer.valueOf(((Integer) this.protocolCounts.getOrDefault(responseSummary.getProtocol(), 0)).intValue() + 1));
                }
            }
        }
        // Without a counted entry the times stay -1
        if (this.entryTotal > 0) {
            this.latestStartTime = minStart;
            this.latestEndTime = maxEnd;
        }
        this.headers = new HeaderStats(nameCounts, kindCounts);
    }
}
