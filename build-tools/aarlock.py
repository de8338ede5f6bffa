#!/usr/bin/env python3
"""Writes the flat dependency lock in pom.xml from build-tools/android-deps.txt.

Maven cannot resolve the androidx graph by itself (exact version ranges that clash,
AAR modules named without <type>aar</type>, Kotlin-multiplatform root modules).
This walks the Gradle module metadata (or the POM where there is none) the way
Gradle does: the highest requested version wins, dependency constraints count
once their module is in the graph, and a multiplatform root is replaced by its
Android (or JVM) module.  Groups outside WALK are emitted once with the highest
requested version and left to Maven.  Run it by hand after changing
android-deps.txt; the build itself does not run it.
"""
import json
import os
import re
import sys
import urllib.error
import urllib.request
import xml.etree.ElementTree as ET

BASE = os.path.dirname(os.path.abspath(__file__))
POM = os.path.join(os.path.dirname(BASE), "pom.xml")
REPO = "https://repo.maven.apache.org/maven2"
CACHE = os.path.expanduser("~/.m2/repository")
WALK = ("androidx.", "com.google.dagger", "com.google.android.", "com.android.",
        "com.airbnb.", "io.coil-kt", "com.google.accompanist", "com.google.firebase", "sh.calvin.")
# a Compose-multiplatform library's Android module names JetBrains' Compose; on Android that is androidx's
JB_COMPOSE = "org.jetbrains.compose."


def walked(group):
    return any(group == w.rstrip(".") or group.startswith(w) for w in WALK)


def vkey(v):
    out = []
    for part in re.split(r"[.\-]", v):
        if part.isdigit():
            out.append((2, int(part), ""))
        else:
            m = re.match(r"([a-z]+)(\d*)", part.lower())
            rank = {"alpha": -3, "beta": -2, "rc": -1}.get(m.group(1) if m else part, -4)
            out.append((1, rank, int(m.group(2)) if m and m.group(2) else 0))
    return out + [(1.5, 0, 0)]


def fetch(g, a, v, ext):
    rel = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    local = os.path.join(CACHE, rel)
    if os.path.exists(local):
        with open(local, "rb") as f:
            return f.read()
    try:
        data = urllib.request.urlopen(f"{REPO}/{rel}", timeout=60).read()
    except urllib.error.HTTPError:
        return None
    os.makedirs(os.path.dirname(local), exist_ok=True)
    with open(local, "wb") as f:
        f.write(data)
    return data


def pick_variant(variants):
    def usage(v):
        return v.get("attributes", {}).get("org.gradle.usage")

    def platform(v):
        return v.get("attributes", {}).get("org.jetbrains.kotlin.platform.type")
    runtime = [v for v in variants if usage(v) == "java-runtime"
               and v.get("attributes", {}).get("org.gradle.category", "library") == "library"]
    for want in ("androidJvm", "jvm", None):
        for v in runtime:
            if platform(v) == want:
                return v
    return runtime[0] if runtime else None


def version_of(dep):
    vers = dep.get("version", {})
    return vers.get("strictly") or vers.get("requires") or vers.get("prefers")


META = {}


def served_instead(g, a, v):
    """The lowest served version above v (releases first), else the highest served."""
    try:
        raw = urllib.request.urlopen(f"{REPO}/{g.replace('.', '/')}/{a}/maven-metadata.xml", timeout=60).read()
    except urllib.error.HTTPError:
        sys.exit(f"the registry does not serve: {g}:{a}")
    served = re.findall(r"<version>([^<]+)</version>", raw.decode())
    above = sorted((s for s in served if vkey(s) > vkey(v)), key=vkey)
    releases = [s for s in above if not re.search(r"[a-zA-Z]", s)]
    if releases or above:
        return (releases or above)[0]
    return max(served, key=vkey)


def metadata(g, a, v):
    """-> (g, a, v, type, deps[(g,a,v)], constraints[(g,a,v)])"""
    key = (g, a, v)
    if key in META:
        return META[key]
    raw = fetch(g, a, v, "module")
    if raw:
        mod = json.loads(raw)
        var = pick_variant(mod.get("variants", []))
        if var is None:
            res = (g, a, v, "jar", [], [])
        elif "available-at" in var:
            at = var["available-at"]
            res = metadata(at["group"], at["module"], at["version"])
        else:
            files = var.get("files", [])
            typ = "aar" if files and files[0]["url"].endswith(".aar") else "jar"
            deps = [(d["group"].replace(JB_COMPOSE, "androidx.compose.", 1), d["module"], version_of(d))
                    for d in var.get("dependencies", [])
                    if version_of(d) and "platform" not in
                    d.get("attributes", {}).get("org.gradle.category", "")]
            cons = [(d["group"], d["module"], version_of(d)) for d in var.get("dependencyConstraints", [])
                    if version_of(d)]
            res = (g, a, v, typ, deps, cons)
    else:
        raw = fetch(g, a, v, "pom")
        if raw is None:
            alt = served_instead(g, a, v)
            print(f"the registry does not serve {g}:{a}:{v}; taking {alt}", file=sys.stderr)
            res = metadata(g, a, alt)
            META[key] = res
            return res
        root = ET.fromstring(raw)
        ns = {"m": root.tag[1:root.tag.index("}")]} if root.tag.startswith("{") else {"m": ""}
        pre = "m:" if ns["m"] else ""
        pack = root.findtext(f"{pre}packaging", "jar", ns)
        deps, cons = [], []
        for d in root.findall(f"{pre}dependencies/{pre}dependency", ns):
            scope = d.findtext(f"{pre}scope", "compile", ns)
            if scope not in ("compile", "runtime") or d.findtext(f"{pre}optional", "false", ns) == "true":
                continue
            dv = d.findtext(f"{pre}version", None, ns)
            if dv and not dv.startswith("$"):
                deps.append((d.findtext(f"{pre}groupId", None, ns), d.findtext(f"{pre}artifactId", None, ns),
                             dv.strip("[]").split(",")[0]))
        for d in root.findall(f"{pre}dependencyManagement/{pre}dependencies/{pre}dependency", ns):
            dv = d.findtext(f"{pre}version", None, ns)
            if dv and not dv.startswith("$"):
                cons.append((d.findtext(f"{pre}groupId", None, ns), d.findtext(f"{pre}artifactId", None, ns),
                             dv.strip("[]").split(",")[0]))
        res = (g, a, v, "aar" if pack == "aar" else "jar", deps, cons)
    META[key] = res
    return res


def resolve(roots, pins):
    wanted = {}

    def want(g, a, v):
        ga = (g, a)
        if ga in pins:
            v = pins[ga]
        if ga not in wanted or vkey(v) > vkey(wanted[ga]):
            wanted[ga] = v
            return True
        return False

    for _, g, a, v in roots:
        want(g, a, v)
    while True:
        changed = False
        seen, final = set(), {}
        queue = [(s, g, a) for s, g, a, _ in roots]
        constraints = []
        while queue:
            scope, g, a = queue.pop(0)
            if (scope, g, a) in seen or ("compile", g, a) in seen:
                continue
            seen.add((scope, g, a))
            v = wanted[(g, a)]
            if not walked(g):
                final.setdefault((g, a), [scope, v, "jar", g, a])
                if scope == "compile":
                    final[(g, a)][0] = "compile"
                continue
            rg, ra, rv, typ, deps, cons = metadata(g, a, v)
            entry = final.setdefault((rg, ra), [scope, rv, typ, g, a])
            if scope == "compile":
                entry[0] = "compile"
            if vkey(rv) > vkey(entry[1]):
                entry[1] = rv
            for dg, da, dv in deps:
                changed |= want(dg, da, dv)
                queue.append((scope, dg, da))
            constraints += cons
        present = {(e[3], e[4]) for e in final.values()} | set(final)
        for cg, ca, cv in constraints:
            if (cg, ca) in present:
                changed |= want(cg, ca, cv)
        if not changed:
            return final


def main():
    roots, pins = [], {}
    with open(os.path.join(BASE, "android-deps.txt")) as f:
        for line in f:
            line = line.split("#")[0].strip()
            if not line:
                continue
            scope, coord = line.split()
            g, a, v = coord.split(":")
            if scope == "pin":
                pins[(g, a)] = v
            else:
                roots.append((scope, g, a, v))
    final = resolve(roots, pins)
    lines = []
    for (g, a), (scope, v, typ, _, _) in sorted(final.items()):
        if g == "org.jetbrains.kotlin":
            if a == "kotlin-stdlib-common":  # no jar after Kotlin 2.0; kotlin-stdlib holds it
                continue
            v = "${kotlin.version}"
        excl = ("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
                if walked(g) else "")
        sc = "" if scope == "compile" else "<scope>test</scope>"
        tp = "<type>aar</type>" if typ == "aar" else ""
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                     f"<version>{v}</version>{tp}{sc}{excl}</dependency>")
    with open(POM) as f:
        pom = f.read()
    begin = "    <!-- AAR-LOCK:BEGIN generated by build-tools/aarlock.py from android-deps.txt; do not edit -->"
    end = "    <!-- AAR-LOCK:END -->"
    i, j = pom.index(begin), pom.index(end)
    pom = pom[:i] + begin + "\n" + "\n".join(lines) + "\n" + pom[j:]
    with open(POM, "w") as f:
        f.write(pom)
    print(f"{len(lines)} dependencies written")


if __name__ == "__main__":
    main()
