/*
 * Produces a user-agent string of space-separated name/version pairs. The injected LibraryVersion
 * set is formatted once in the constructor. The versions held by GlobalLibraryVersionRegistrar are
 * read and appended on every getUserAgent call.
 */
package com.google.firebase.platforminfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgentPublisher implements UserAgentPublisher {
  private final String userAgent;
  private final GlobalLibraryVersionRegistrar versionInfo;

  DefaultUserAgentPublisher(Set<LibraryVersion> libraries, GlobalLibraryVersionRegistrar versionInfo) {
    this.userAgent = buildUserAgent(libraries);
    this.versionInfo = versionInfo;
  }

  public static Component<UserAgentPublisher> component() {
    return Component
        .builder(UserAgentPublisher.class)
        .add(Dependency.setOf(LibraryVersion.class))
        .factory(c -> new DefaultUserAgentPublisher(c.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance()))
        .build();
  }

  private static String buildUserAgent(Set<LibraryVersion> libraries) {
    StringBuilder userAgentBuilder = new StringBuilder();

    // Pairs follow the set's iteration order, and a space goes only between pairs. So {a 1, b 2}
    // gives "a/1 b/2", and an empty set gives an empty string.
    for (Iterator<LibraryVersion> it = libraries.iterator(); it.hasNext(); ) {
      LibraryVersion library = it.next();
      // Of the form {name}/{version}.
      userAgentBuilder.append(library.getLibraryName()).append('/').append(library.getVersion());
      if (it.hasNext()) {
        userAgentBuilder.append(' ');
      }
    }

    return userAgentBuilder.toString();
  }

  @Override
  public String getUserAgent() {
    // Example: a constructor string "a/1" and a registrar holding c/3 yield "a/1 c/3". An empty
    // registrar returns the cached string unchanged.
    return versionInfo.getRegisteredVersions().isEmpty()
        ? userAgent
        : userAgent + ' ' + buildUserAgent(versionInfo.getRegisteredVersions());
  }
}
