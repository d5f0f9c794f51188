// Canvas runtime for motion graphics: runs after canvas-acorn.js in the canvas WebView.
// __canvasPrepare(source, guard) checks that the source is a whole script (acorn) and adds a call to
// guard() at the top of every loop body, so a graphic that never stops drawing is ended by the time
// budget; __canvasInstall(builder, width, height) runs the wrapped source once and keeps its render
// function and a canvas; __canvasFrame(seconds) draws one frame and returns it as a PNG data URL.
(function () {
  'use strict';
  // Milliseconds one frame (or the install) may take, under the host's 5 s per call.
  var budget = 3000;
  var deadline = 0;
  var state = null;

  function guard() {
    if (Date.now() > deadline) throw new Error('The graphic took too long to draw a frame.');
  }

  function visit(node, loops) {
    if (!node || typeof node.type !== 'string') return;
    if (/^(For|ForIn|ForOf|While|DoWhile)Statement$/.test(node.type)) loops.push(node.body);
    for (var key in node) {
      var value = node[key];
      if (Array.isArray(value)) value.forEach(function (child) { visit(child, loops); });
      else if (value && typeof value === 'object' && key !== 'loc') visit(value, loops);
    }
  }

  window.__canvasPrepare = function (source, guardName) {
    var ast = window.acorn.parse(source, { ecmaVersion: 'latest', sourceType: 'script' });
    var loops = [];
    visit(ast, loops);
    // Insertions from the end backwards, so earlier offsets stay valid.
    var edits = [];
    loops.forEach(function (body) {
      var call = guardName + '();';
      if (body.type === 'BlockStatement') edits.push([body.start + 1, call]);
      else { edits.push([body.start, '{' + call]); edits.push([body.end, '}']); }
    });
    edits.sort(function (a, b) { return b[0] - a[0]; });
    var out = source;
    edits.forEach(function (edit) { out = out.slice(0, edit[0]) + edit[1] + out.slice(edit[0]); });
    return out;
  };

  window.__canvasInstall = function (builder, width, height) {
    var canvas = document.createElement('canvas');
    canvas.width = width;
    canvas.height = height;
    deadline = Date.now() + budget;
    var render = builder(guard);
    state = { canvas: canvas, ctx: canvas.getContext('2d'), render: render, width: width, height: height };
    return '';
  };

  window.__canvasFrame = function (seconds) {
    if (!state) throw new Error('Canvas runtime is not installed.');
    var ctx = state.ctx;
    ctx.setTransform(1, 0, 0, 1, 0, 0);
    ctx.clearRect(0, 0, state.width, state.height);
    ctx.save();
    deadline = Date.now() + budget;
    try {
      state.render(ctx, seconds, state.width, state.height);
    } finally {
      ctx.restore();
    }
    return state.canvas.toDataURL('image/png');
  };
})();
