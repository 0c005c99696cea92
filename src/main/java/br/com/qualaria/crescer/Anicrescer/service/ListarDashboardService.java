/*
 * Builds the paged feed for the authenticated user. The user's id, the caller's Pageable and the
 * AMIGOS and PUBLICO enum values go to PostagemRepository.postagensDashboard. Each post on the
 * returned page is then mapped with ListarPostagensMapper.
 */
package br.com.qualaria.crescer.Anicrescer.service;

import br.com.qualaria.crescer.Anicrescer.controller.response.ListarPostagensResponse;
import br.com.qualaria.crescer.Anicrescer.domain.enums.SituacaoAmizade;
import br.com.qualaria.crescer.Anicrescer.domain.enums.VisibilidadePosts;
import br.com.qualaria.crescer.Anicrescer.mapper.ListarPostagensMapper;
import br.com.qualaria.crescer.Anicrescer.repository.PostagemRepository;
import br.com.qualaria.crescer.Anicrescer.security.domain.Usuario;
import br.com.qualaria.crescer.Anicrescer.security.service.UsuarioAutenticadoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class ListarDashboardService {

    @Autowired
    private PostagemRepository postagemRepository;

    @Autowired
    private UsuarioAutenticadoService usuarioAutenticadoService;

    public Page<ListarPostagensResponse> listarPostagensFeed(Pageable pageable){

        Usuario usuario = usuarioAutenticadoService.get();

        // Page.map converts only the content and keeps the page number, size and total count from
        // the query.
        return postagemRepository.postagensDashboard(usuario.getId(), pageable, SituacaoAmizade.AMIGOS, VisibilidadePosts.PUBLICO).map(ListarPostagensMapper::toResponse);
    }
}
