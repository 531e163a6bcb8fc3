#!/usr/bin/env python3
"""The Android part of the Maven build (what the Android Gradle plugin would do).

Called by exec-maven-plugin in generate-sources with the project folder and the list of sources that
stay out of the build. It stages the sources, unpacks the AARs that maven-dependency-plugin copied
(classes into target/classes, test-only ones into target/test-classes), merges the manifests, links
the resources with Debian's aapt against framework-res.apk, writes and compiles the R classes, copies
each phone-info controller's source to assets/source/<Name>.txt and writes Robolectric's test config.
"""
import hashlib, os, re, shutil, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

base = os.path.abspath(sys.argv[1])
excludes = " ".join(sys.argv[2:]).split()
T = os.path.join(base, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MODULES = ['module_plugin_base', 'other', 'compose', 'shareelement', 'thirdparty', 'viewactivity',
           'keyboardheight', 'motionlayout']
APP = 'com.cyrarix.phoneinfo'
NAVIGATION = []
SCRIPT_HASH = hashlib.sha1(open(__file__, 'rb').read()).hexdigest()[:8]
ANDROID = 'http://schemas.android.com/apk/res/android'
TOOLS = 'http://schemas.android.com/tools'


def stage_sources():
    src, dst = os.path.join(base, 'src/main/java'), os.path.join(T, 'staged/java')
    shutil.rmtree(dst, ignore_errors=True)
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if any(rel == e or rel.startswith(e.rstrip('/') + '/') for e in excludes):
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(src, rel), os.path.join(dst, rel))


# What the Android Gradle plugin's jetifier does for a library built on the old support library.
JETIFIER = [(b'android/support/annotation/', b'androidx/annotation/'),
            (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
            (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
            (b'android/support/v4/app/', b'androidx/fragment/app/'),
            (b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat'),
            (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
            (b'android/support/v4/view/', b'androidx/core/view/'),
            (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
            (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView')]
CONSTANT_SIZES = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool to their androidx names."""
    out, i, k = bytearray(data[:10]), 10, 1
    count = struct.unpack('>H', data[8:10])[0]
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + n]
            for old, new in JETIFIER:
                text = text.replace(old, new)
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            i += 3 + n
        else:
            out += data[i:i + CONSTANT_SIZES[tag]]
            i += CONSTANT_SIZES[tag]
            k += 1 if tag in (5, 6) else 0
        k += 1
    return bytes(out + data[i:])


def extract_jar(jar, out):
    with zipfile.ZipFile(jar) as z:
        names = z.namelist()
        old_support = not any(n.startswith(('androidx/', 'android/support/')) for n in names)
        for n in names:
            if n.endswith('/') or n.upper().startswith('META-INF/MANIFEST') or n.endswith('module-info.class'):
                continue
            p = os.path.join(out, n)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            data = z.read(n)
            if old_support and n.endswith('.class') and b'android/support/' in data:
                data = jetify(data)
            if n.startswith('META-INF/services/') and os.path.exists(p):
                old = open(p, 'rb').read()
                if data not in old:
                    open(p, 'ab').write(b'\n' + data)
            else:
                open(p, 'wb').write(data)


def fix_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name=', '<item type="id" name=', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    return text, macros


def copy_res(src, dst):
    """Copies an AAR's res with the rewrites that aapt v1 needs; returns its macros."""
    macros, later = {}, []
    for d in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)', d)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            s, o = os.path.join(src, d, f), os.path.join(dst, d, f)
            if not f.endswith('.xml'):
                shutil.copy2(s, o)
                continue
            text = open(s, encoding='utf-8').read()
            if d.startswith('values'):
                text, mm = fix_values(text)
                macros.update(mm)
            else:
                text = text.replace('"@id/', '"@+id/')
            later.append((o, text))
    for o, text in later:
        for _ in range(3):
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        open(o, 'w', encoding='utf-8').write(text)


def unpack_aars():
    main = set(os.listdir(os.path.join(T, 'aar/main'))) if os.path.isdir(os.path.join(T, 'aar/main')) else set()
    libs = []
    for f in sorted(os.listdir(os.path.join(T, 'aar/test'))):
        d = os.path.join(T, 'aars', f[:-4])
        out = os.path.join(T, 'classes' if f in main else 'test-classes')
        stamp = os.path.join(d, '.done-%s-%s' % (os.path.basename(out), SCRIPT_HASH))
        if not os.path.exists(stamp):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(T, 'aar/test', f)) as z:
                z.extractall(os.path.join(d, 'aar'))
            libdir = os.path.join(d, 'aar/libs')
            jars = [os.path.join(libdir, j) for j in os.listdir(libdir)] if os.path.isdir(libdir) else []
            for jar in [os.path.join(d, 'aar/classes.jar')] + jars:
                if os.path.exists(jar):
                    extract_jar(jar, out)
            if os.path.isdir(os.path.join(d, 'aar/res')):
                copy_res(os.path.join(d, 'aar/res'), os.path.join(d, 'res'))
            open(stamp, 'w').close()
        libs.append(d)
    return libs


def merge_manifest(libs):
    app = open(os.path.join(base, 'src/main/AndroidManifest.xml'), encoding='utf-8').read()
    names, extra = set(re.findall(r'android:name="([^"]+)"', app)), []
    ET.register_namespace('android', ANDROID)
    for d in libs:
        p = os.path.join(d, 'aar/AndroidManifest.xml')
        application = ET.parse(p).getroot().find('application') if os.path.exists(p) else None
        for el in application if application is not None else []:
            name = el.get('{%s}name' % ANDROID)
            if el.tag not in ('activity', 'provider', 'service', 'receiver') or name in names:
                continue
            names.add(name)
            for e in el.iter():
                for k in [k for k in e.attrib if k.startswith('{%s}' % TOOLS)]:
                    del e.attrib[k]
            extra.append(ET.tostring(el, encoding='unicode').replace('${applicationId}', APP))
    merged = app.replace('</application>', '\n'.join(extra) + '\n</application>')
    open(os.path.join(T, 'AndroidManifest.xml'), 'w', encoding='utf-8').write(merged)


def assets():
    dst = os.path.join(T, 'assets')
    shutil.rmtree(dst, ignore_errors=True)
    if os.path.isdir(os.path.join(base, 'src/main/assets')):
        shutil.copytree(os.path.join(base, 'src/main/assets'), dst)
    ctrl = os.path.join(base, 'src/main/java/com/cyrarix/phoneinfo/module/phoneinfo/controller')
    os.makedirs(os.path.join(dst, 'source'), exist_ok=True)
    for f in os.listdir(ctrl):
        if f.endswith('.kt'):
            shutil.copy2(os.path.join(ctrl, f), os.path.join(dst, 'source', f[:-3] + '.txt'))
    return dst


def app_res():
    """aapt v1 knows no res/navigation: the graphs go to res/xml, and R.navigation is added after linking."""
    dst = os.path.join(T, 'res')
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(os.path.join(base, 'src/main/res'), dst, ignore=shutil.ignore_patterns('navigation'))
    nav = os.path.join(base, 'src/main/res/navigation')
    for f in os.listdir(nav) if os.path.isdir(nav) else []:
        os.makedirs(os.path.join(dst, 'xml'), exist_ok=True)
        shutil.copy2(os.path.join(nav, f), os.path.join(dst, 'xml', f))
        NAVIGATION.append(f[:-4])
    return dst


def add_navigation(gen):
    for root, _, files in os.walk(gen):
        if 'R.java' in files and NAVIGATION:
            p = os.path.join(root, 'R.java')
            text = open(p, encoding='utf-8').read()
            fields = ''.join('        public static final int %s = xml.%s;\n' % (n, n) for n in NAVIGATION)
            i = text.rindex('}')
            open(p, 'w', encoding='utf-8').write(text[:i] + '    public static final class navigation {\n' + fields + '    }\n' + text[i:])


def link(libs):
    gen = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.join(T, 'r'), exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(T, 'AndroidManifest.xml'), '-I', FRAMEWORK, '-J', gen,
           '-F', os.path.join(T, 'resources.ap_'), '--output-text-symbols', os.path.join(T, 'r'),
           '--extra-packages', ':'.join('com.cyrarix.' + m for m in MODULES),
           '-S', app_res(), '-A', assets()]
    for d in libs:
        if os.path.isdir(os.path.join(d, 'res')):
            cmd += ['-S', os.path.join(d, 'res')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('aapt failed:\n' + r.stderr[-6000:])
    add_navigation(gen)
    return gen


def library_r(libs, gen):
    merged, styleables = {}, {}
    for line in open(os.path.join(T, 'r/R.txt')):
        typ, kind, name, value = line.rstrip('\n').split(' ', 3)
        merged[(kind, name)] = (typ, value)
    for d in libs:
        rtxt, man = os.path.join(d, 'aar/R.txt'), os.path.join(d, 'aar/AndroidManifest.xml')
        if not os.path.exists(rtxt) or not os.path.exists(man):
            continue
        pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read()).group(1)
        if pkg == APP or os.path.exists(os.path.join(gen, pkg.replace('.', '/'), 'R.java')):
            continue
        kinds = {}
        for line in open(rtxt):
            parts = line.split(' ', 3)
            if len(parts) < 4:
                continue
            typ, kind, name = parts[:3]
            got = merged.get((kind, name))
            if got is None and kind == 'styleable' and '_android_' in name:
                got = merged.get((kind, name.replace('_android_', '_', 1)))
            if got is None:
                continue
            kinds.setdefault(kind, []).append('    public static %s %s = %s;' % (
                typ, name, got[1].replace('{', 'new int[] {') if typ == 'int[]' else got[1]))
        body = ''.join('  public static final class %s {\n%s\n  }\n' % (k, '\n'.join(v)) for k, v in kinds.items())
        out = os.path.join(gen, pkg.replace('.', '/'), 'R.java')
        os.makedirs(os.path.dirname(out), exist_ok=True)
        open(out, 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (pkg, body))


def compile_r(gen):
    files = [os.path.join(r, f) for r, _, fs in os.walk(gen) for f in fs if f.endswith('.java')]
    digest = hashlib.sha1(b''.join(open(f, 'rb').read() for f in sorted(files))).hexdigest()
    stamp = os.path.join(T, 'r/compiled-' + digest)
    if os.path.exists(stamp):
        return
    r = subprocess.run(['javac', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-d', os.path.join(T, 'classes')] + files,
                       capture_output=True, text=True)
    if r.returncode:
        sys.exit('javac R failed:\n' + r.stderr[-4000:])
    for f in os.listdir(os.path.join(T, 'r')):
        if f.startswith('compiled-'):
            os.remove(os.path.join(T, 'r', f))
    open(stamp, 'w').close()


def test_config():
    d = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
            os.path.join(T, 'AndroidManifest.xml'), os.path.join(T, 'resources.ap_'), APP))


stage_sources()
libraries = unpack_aars()
merge_manifest(libraries)
generated = link(libraries)
library_r(libraries, generated)
compile_r(generated)
test_config()
