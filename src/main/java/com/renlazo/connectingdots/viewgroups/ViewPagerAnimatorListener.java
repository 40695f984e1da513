package com.renlazo.connectingdots.viewgroups;

class ViewPagerAnimatorListener implements com.a.a.b{
    final MyCustomViewPagerViewGroup viewGroup;
    ViewPagerAnimatorListener(MyCustomViewPagerViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public void a(com.a.a.a animation) {

    }

    @Override
    public void b(com.a.a.a animation) {

    }

    @Override
    public void c(com.a.a.a animation) {
        // Reports the group's currentIndex to its page change listener; the other two callbacks do
        // nothing.
        viewGroup.pageChangeListener.onPageChanged(viewGroup.currentIndex);
    }
}
