/*
 * Builds AuthenticatorDescription records from an authenticator's XML attributes and keeps them
 * per user in the inherited ServiceInfoCache. A package event either drops all of a user's entries
 * or goes on to the cache's change handling, and lookupService reads entries back from that cache.
 * The nested codec stores each description as one XML attribute holding only its account type, and
 * reads it back as a description built from that type alone.
 */
package org.jalbetro.engine;

import android.accounts.AuthenticatorDescription;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class AuthenticatorXmlParser extends ServiceInfoCache implements PackageEventListener, ServiceLookup {
  public static final String KEY = StringDecoder.decode("", "");
  public static final DescriptionXmlCodec XML_HELPER = new DescriptionXmlCodec(null);

  public AuthenticatorXmlParser(Context context) {
    super(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), XML_HELPER);
  }

  @Override
  public AuthenticatorDescription parseAttributes(Resources resources, String packageName, AttributeSet attrs) {
    // The array starts null so that the finally block recycles it only when obtainAttributes
    // succeeded.
    TypedArray array = null;
    try {
      array = resources.obtainAttributes(attrs, (int[]) AuthenticatorAttributes.accountAuthenticator.get());
      String accountType = array.getString((Integer) AuthenticatorAttributes.accountAuthenticatorAccountType.get());
      // The label, icon, small icon and preferences resources default to 0 when absent, and custom
      // tokens defaults to false.
      int labelId = array.getResourceId((Integer) AuthenticatorAttributes.accountAuthenticatorLabel.get(), 0);
      int iconId = array.getResourceId((Integer) AuthenticatorAttributes.accountAuthenticatorIcon.get(), 0);
      int smallIconId = array.getResourceId((Integer) AuthenticatorAttributes.accountAuthenticatorSmallIcon.get(), 0);
      int preferencesId = array.getResourceId((Integer) AuthenticatorAttributes.accountAuthenticatorAccountPreferences.get(), 0);
      boolean customTokens = array.getBoolean((Integer) AuthenticatorAttributes.accountAuthenticatorCustomTokens.get(), false);
      // A missing or empty account type yields null rather than a description, so callers must
      // handle a null result.
      if (TextUtils.isEmpty(accountType)) {
        return null;
      } else {
        AuthenticatorDescription res = new AuthenticatorDescription(accountType, packageName, labelId, iconId, smallIconId, preferencesId, customTokens);
        return res;
      }
    } finally {
      // The recycle runs on both return paths, including the null one.
      if (array != null) {
        array.recycle();
      }
    }
  }

  @Override
  public void onPackageEvent(int flags, int userId, int[] uids, String packageName) {
    // Bit 0 of flags drops every cached entry of the user; any other value, such as 2, is passed
    // on with the uid list.
    if ((flags & 1) != 0) {
      super.removeUser(userId);
    } else {
      super.onPackageChanged(flags, userId, uids);
    }
  }

  @Override
  public ServiceInfoCache.ServiceEntry lookupService(AuthenticatorDescription description, int userId) {
    return super.getEntry(description, userId);
  }

  public static class DescriptionXmlCodec extends Object implements XmlEntryCodec {
    public DescriptionXmlCodec(ParserAccessMarker marker) {
      this();
    }

    @Override
    public void writeEntry(Object entry, XmlSerializer serializer) throws IOException {
      writeDescription((AuthenticatorDescription) entry, serializer);
    }

    @Override
    public AuthenticatorDescription readEntry(XmlPullParser parser) {
      // AuthenticatorDescription.newKey builds a description from the type alone, so the label and
      // icons are not restored here.
      String type = parser.getAttributeValue((String) null, StringDecoder.decode("", ""));
      return AuthenticatorDescription.newKey(type);
    }

    public void writeDescription(AuthenticatorDescription description, XmlSerializer serializer) throws IOException {
      // Only the type is written, matching the single attribute that readEntry reads back.
      serializer.attribute((String) null, StringDecoder.decode("", ""), description.type);
    }

    public DescriptionXmlCodec() {
    }
  }
}
