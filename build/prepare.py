#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project root.

1. Explodes the classes of every AAR in target/aars into target/classes (Maven puts no AAR on a class path).
2. Links the resources of the AARs and of src/main/res with aapt2 against Debian's framework-res.apk into
   target/resources.ap_, and writes lean R classes (app, project libraries, AARs) to target/generated-sources/r.
3. Writes com/android/tools/test_config.properties, which points Robolectric at that APK.
4. Copies src/main/java into target/src, less the files that build/excluded/*.txt name (not yet compiling),
   and with it stubs/java, the stand-ins for outside code that can't be had (see README); and src/test/java into
   target/test-src, less the tests that build/excluded/tests.txt names.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.teldelor.demo'
# project packages whose code reads the app's R under their own name
PROJECT_R = ['com.teldelor.libraries.utils', 'com.quadarix.core', 'com.quadarix.googlemaps']


def sh(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]))


def explode_aars():
    libs = []
    for aar in sorted(glob.glob(os.path.join(T, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, 'aar', name)
        if not os.path.exists(os.path.join(out, '.done2')):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for e in z.namelist():
                            if (e.endswith('.class') and not e.startswith('META-INF/')) or e.endswith('.kotlin_module'):
                                z.extract(e, os.path.join(T, 'classes'))
            open(os.path.join(out, '.done2'), 'w').close()
        libs.append(out)
    return libs


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


def public_attrs():
    out = subprocess.run(['aapt2', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'resource 0x0101\w+ attr/(\w+)', out))


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def filter_res(libs):
    """Copies each library's res/ where API 29 tools take it: no -vNN>29 folders, macros inlined,
    non-public android: attrs in declare-styleable renamed to own attrs."""
    macros, res_dirs = {}, {}
    for lib in libs:
        res = os.path.join(lib, 'res')
        if os.path.isdir(res) and os.listdir(res):
            res_dirs[lib] = res
            for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
                macros.update(MACRO.findall(open(f, encoding='utf-8').read()))
    public = public_attrs()
    styleable_attr = re.compile(r'<attr name="android:(\w+)"')
    out_dirs = {}
    for lib, res in res_dirs.items():
        out = os.path.join(T, 'res-filtered', os.path.basename(lib))
        shutil.rmtree(out, ignore_errors=True)
        for folder in os.listdir(res):
            m = re.search(r'-v(\d+)$', folder)
            if m and int(m.group(1)) > 29:
                continue
            os.makedirs(os.path.join(out, folder))
            for f in os.listdir(os.path.join(res, folder)):
                src = os.path.join(res, folder, f)
                if not f.endswith('.xml'):
                    shutil.copy(src, os.path.join(out, folder, f))
                    continue
                text = open(src, encoding='utf-8').read()
                text = MACRO.sub('', text)
                text = re.sub(r'@macro/(\w+)', lambda mm: macros.get(mm.group(1), ''), text)
                if '<declare-styleable' in text:
                    text = styleable_attr.sub(
                        lambda mm: mm.group(0) if mm.group(1) in public
                        else '<attr name="android_%s" format="reference|color|dimension|float|integer|string"' % mm.group(1),
                        text)
                open(os.path.join(out, folder, f), 'w', encoding='utf-8').write(text)
        out_dirs[lib] = out
    return out_dirs


def link(libs, res_dirs):
    flat = os.path.join(T, 'flat')
    shutil.rmtree(flat, ignore_errors=True)
    os.makedirs(flat)
    overlays = []
    for lib, res in res_dirs.items():
        z = os.path.join(flat, os.path.basename(lib) + '.zip')
        sh('aapt2', 'compile', '--dir', res, '-o', z)
        overlays += ['-R', z]
    app_res = os.path.join(ROOT, 'src/main/res')
    z = os.path.join(flat, 'app.zip')
    sh('aapt2', 'compile', '--dir', app_res, '-o', z)
    overlays += ['-R', z]
    cmd = ['aapt2', 'link', '-o', os.path.join(T, 'resources.ap_'), '-I', FRAMEWORK,
           '--manifest', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '--output-text-symbols', os.path.join(T, 'R.txt'), '--auto-add-overlay', '--no-version-vectors',
           '--stable-ids', os.path.join(ROOT, 'build/stable-ids.txt')]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    sh(*cmd, *overlays)


def parse_rtxt(path):
    rows = []
    for line in open(path, encoding='utf-8'):
        parts = line.strip().split(' ', 3)
        if len(parts) == 4:
            rows.append(parts)
    return rows


def write_r(package, rows, values):
    by_type = {}
    for kind, typ, name, _ in rows:
        by_type.setdefault(typ, {})[name] = (kind, values.get((typ, name)))
    lines = ['package %s;' % package, '', 'public final class R {']
    for typ in sorted(by_type):
        lines.append('  public static final class %s {' % typ)
        for name, (kind, value) in sorted(by_type[typ].items()):
            if value is None:
                continue
            if kind == 'int[]':
                lines.append('    public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('    public static final int %s = %s;' % (name, value))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(T, 'generated-sources/r', *package.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')


def write_rs(libs):
    shutil.rmtree(os.path.join(T, 'generated-sources/r'), ignore_errors=True)
    rows = parse_rtxt(os.path.join(T, 'R.txt'))
    values = {(typ, name): value for _, typ, name, value in rows}
    for package in [APP_PACKAGE] + PROJECT_R:
        write_r(package, rows, values)
    done = {APP_PACKAGE, *PROJECT_R}
    for lib in libs:
        rtxt, man = os.path.join(lib, 'R.txt'), os.path.join(lib, 'AndroidManifest.xml')
        if not os.path.exists(rtxt) or not os.path.exists(man):
            continue
        package = manifest_package(man)
        if package in done or not os.path.getsize(rtxt):
            continue
        done.add(package)
        write_r(package, parse_rtxt(rtxt), values)


def robolectric_config():
    d = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
            f.write('android_merged_assets=%s\n' % os.path.join(ROOT, 'src/main/assets'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def excluded_list(*names):
    """Lines of build/excluded/*.txt (all of them, or the named ones): files, or folders ending in '/'."""
    probe = os.environ.get('INCLUDE', '').split(',')  # INCLUDE=app,utils compiles those parts whole, to list errors
    excluded = set()
    for f in glob.glob(os.path.join(ROOT, 'build/excluded/*.txt')):
        name = os.path.basename(f)[:-4]
        if name in probe or (names and name not in names) or (not names and name == 'tests'):
            continue
        for line in open(f, encoding='utf-8'):
            line = line.strip()
            if line and not line.startswith('#'):
                excluded.add(line)
    return excluded


def copy_tree(src, out, excluded):
    shutil.rmtree(out, ignore_errors=True)
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            parts = rel.split(os.sep)
            if rel in excluded or any('/'.join(parts[:i]) + '/' in excluded for i in range(1, len(parts))):
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy(os.path.join(d, f), os.path.join(out, rel))


def copy_sources():
    out = os.path.join(T, 'src')
    copy_tree(os.path.join(ROOT, 'src/main/java'), out, excluded_list())
    stubs = os.path.join(ROOT, 'stubs/java')
    if os.path.isdir(stubs):
        shutil.copytree(stubs, out, dirs_exist_ok=True)
    # tests that use a class still left out wait with it (build/excluded/tests.txt)
    copy_tree(os.path.join(ROOT, 'src/test/java'), os.path.join(T, 'test-src'), excluded_list('tests'))


if __name__ == '__main__':
    libs = explode_aars()
    res_dirs = filter_res(libs)
    link(libs, res_dirs)
    write_rs(libs)
    robolectric_config()
    copy_sources()
